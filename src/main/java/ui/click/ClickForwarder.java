package ui.click;

import android.view.View;

import app.clicks.ClickDebouncer;
import app.howtouse.HowToUseBindingImpl;
import app.keyboard.KeyboardHandler;

/**
 * Hands a click on to the view model of the host binding, if one is set.
 */
public final class ClickForwarder implements View.OnClickListener {
    public interface ClickHost {
    }

    public final ClickHost host;

    public ClickForwarder(ClickHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // host must be a HowToUseBindingImpl or this cast throws. When no viewModel is set, the
        // click is dropped without effect.
        KeyboardHandler keyboardHandler = ((HowToUseBindingImpl) host).viewModel;
        boolean hasNext = keyboardHandler != null;
        if (hasNext)
            ClickDebouncer.clickOnce(keyboardHandler, keyboardHandler.getOnTripleTapAction(), 0L, 2, null);
    }
}
