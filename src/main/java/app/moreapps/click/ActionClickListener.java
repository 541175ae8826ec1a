/*
 * Click listener that forwards a click to one of twelve actions of the KeyboardHandler held by a
 * dev-menu binding. The host is cast to DevMenuBindingImpl on each click, and the action code
 * fixed at construction picks which handler action runs. The chosen action always goes through
 * ClickDebouncer.clickOnce with the same extra arguments.
 */
package app.moreapps.click;

import android.view.View;

import app.clicks.ClickDebouncer;
import app.devmenu.DevMenuBindingBase;
import app.devmenu.DevMenuBindingImpl;
import app.keyboard.KeyboardHandler;

public final class ActionClickListener implements View.OnClickListener {
    public final ActionHost host;

    /**
     * Action code chosen by whoever creates the listener; only 1 through 12 have any effect.
     */
    public final int action;

    /**
     * Each clickable view gets its own instance with its own code, so one host can back many
     * listeners.
     */
    public ActionClickListener(ActionHost host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        ActionHost host = this.host;
        int action = this.action;
        // The cast assumes the host is a DevMenuBindingImpl. The handler is read from it on every
        // click, so a handler bound after the listener was created is still used.
        DevMenuBindingBase binding = (DevMenuBindingImpl) host;
        // Codes map in order to triple tap, key up, rotate, zoom, repeat, confirm, clear, long
        // press, double tap, focus, hold and key press; for example an action of 7 runs
        // getOnClearAction. Any other code matches no case and the click is ignored.
        switch (action) {
            case 1 -> {
                KeyboardHandler handler = binding.handler;
                // Every case checks the handler on its own, so a click before a handler is bound
                // does nothing instead of failing.
                if (handler != null) {
                    ClickDebouncer.clickOnce(handler, handler
                            .getOnTripleTapAction(), 0L, 2, null);
                }
            }
            case 2 -> {
                KeyboardHandler handler = binding.handler;
                if (handler != null) {
                    ClickDebouncer.clickOnce(handler, handler
                            .getOnKeyUpAction(), 0L, 2, null);
                }
            }
            case 3 -> {
                KeyboardHandler handler = binding.handler;
                if (handler != null) {
                    ClickDebouncer.clickOnce(handler, handler
                            .getOnRotateAction(), 0L, 2, null);
                }
            }
            case 4 -> {
                KeyboardHandler handler = binding.handler;
                if (handler != null) {
                    ClickDebouncer.clickOnce(handler, handler
                            .getOnZoomAction(), 0L, 2, null);
                }
            }
            case 5 -> {
                KeyboardHandler handler = binding.handler;
                if (handler != null) {
                    ClickDebouncer.clickOnce(handler, handler
                            .getOnRepeatAction(), 0L, 2, null);
                }
            }
            case 6 -> {
                KeyboardHandler handler = binding.handler;
                if (handler != null) {
                    ClickDebouncer.clickOnce(handler, handler
                            .getOnConfirmAction(), 0L, 2, null);
                }
            }
            case 7 -> {
                KeyboardHandler handler = binding.handler;
                if (handler != null) {
                    ClickDebouncer.clickOnce(handler, handler
                            .getOnClearAction(), 0L, 2, null);
                }
            }
            case 8 -> {
                KeyboardHandler handler = binding.handler;
                if (handler != null) {
                    ClickDebouncer.clickOnce(handler, handler
                            .getOnLongPressAction(), 0L, 2, null);
                }
            }
            case 9 -> {
                KeyboardHandler handler = binding.handler;
                if (handler != null) {
                    ClickDebouncer.clickOnce(handler, handler
                            .getOnDoubleTapAction(), 0L, 2, null);
                }
            }
            case 10 -> {
                KeyboardHandler handler = binding.handler;
                if (handler != null) {
                    ClickDebouncer.clickOnce(handler, handler
                            .getOnFocusAction(), 0L, 2, null);
                }
            }
            case 11 -> {
                KeyboardHandler handler = binding.handler;
                if (handler != null) {
                    ClickDebouncer.clickOnce(handler, handler
                            .getOnHoldAction(), 0L, 2, null);
                }
            }
            case 12 -> {
                KeyboardHandler handler = binding.handler;
                if (handler != null) {
                    ClickDebouncer.clickOnce(handler, handler
                            .getOnKeyPressAction(), 0L, 2, null);
                }
            }
        }
    }

    public interface ActionHost {
    }
}
