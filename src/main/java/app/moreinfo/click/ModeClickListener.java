/*
 * Click listener that casts its host to FragmentRateUsNegativeBinding. According to the action
 * code given at construction, it hands one of the binding handler's actions to
 * ClickDebouncer.clickOnce.
 */
package app.moreinfo.click;

import android.view.View;

import app.clicks.ClickDebouncer;
import app.keyboard.KeyboardHandler;
import app.rateus.FragmentRateUsNegativeBinding;
import app.rateus.RateUsNegativeFragmentBinding;

public final class ModeClickListener implements View.OnClickListener {
    public final ModeHost host;

    public final int action;

    public ModeClickListener(ModeHost host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        ModeHost host = this.host;
        int action = this.action;
        // The handler is read from the binding on each click, not cached in the listener.
        RateUsNegativeFragmentBinding binding = (FragmentRateUsNegativeBinding) host;
        // Codes 1 and 3 both run getOnDragAction and code 2 runs getOnSwipeUpAction; any other
        // code, or a null handler, makes the click do nothing.
        if (action != 1) {
            if (action != 2) {
                if (action == 3) {
                    KeyboardHandler handler = binding.handler;
                    if (handler != null) {
                        ClickDebouncer.clickOnce(handler, handler.getOnDragAction(), 0L, 2, null);
                    }
                }
            } else {
                KeyboardHandler handler = binding.handler;
                if (handler != null) {
                    ClickDebouncer.clickOnce(handler, handler.getOnSwipeUpAction(), 0L, 2, null);
                }
            }
        } else {
            KeyboardHandler handler = binding.handler;
            if (handler != null) {
                ClickDebouncer.clickOnce(handler, handler.getOnDragAction(), 0L, 2, null);
            }
        }
    }

    public interface ModeHost {
    }
}
