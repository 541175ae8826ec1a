package ui.successclick;

import android.view.View;

import app.clicks.ClickDebouncer;
import app.keyboard.KeyboardHandler;
import app.success.SuccessBinding;

/**
 * A click on the success screen: 1 and 2 (the try-fonts icon and row) open the subscriptions,
 * 3 (the corner button) the more-info menu, 4 (done) shares the app.
 */
public final class SuccessClickHandler implements View.OnClickListener {
    public interface SuccessClickListener {
    }

    public final SuccessClickListener host;

    public final int action;

    public SuccessClickHandler(SuccessClickListener host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // The host is the success binding; without a handler set the click does nothing.
        KeyboardHandler handler = ((SuccessBinding) host).fontsViewModel;
        if (handler == null) {
            return;
        }
        switch (action) {
            case 1:
            case 2:
                ClickDebouncer.clickOnce(handler, handler.getOnCutAction(), 0L, 2, null);
                break;
            case 3:
                ClickDebouncer.clickOnce(handler, handler.getOnCapsAction(), 0L, 2, null);
                break;
            case 4:
                ClickDebouncer.clickOnce(handler, handler.getOnSwipeDownAction(), 0L, 2, null);
                break;
        }
    }
}
