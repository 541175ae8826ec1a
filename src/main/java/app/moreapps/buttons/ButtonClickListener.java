/*
 * Click listener that treats its host as a HowToBindingImpl and, on each click, passes the
 * binding's handler and its long-hold action to ClickDebouncer.clickOnce.
 */
package app.moreapps.buttons;

import android.view.View;

import app.clicks.ClickDebouncer;
import app.howto.HowToBindingImpl;
import app.keyboard.KeyboardHandler;

public final class ButtonClickListener implements View.OnClickListener {
    public final ButtonHost host;

    public ButtonClickListener(ButtonHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        ButtonHost host = this.host;
        HowToBindingImpl binding = (HowToBindingImpl) host;
        KeyboardHandler handler = binding.handler;
        // The handler is read on every click; while it is null the click does nothing.
        if (handler != null) {
            ClickDebouncer.clickOnce(handler, handler.getOnLongHoldAction(), 0L, 2, null);
        }
    }

    public interface ButtonHost {
    }
}
