/*
 * Base of the alert dialog's binding. It holds the preferences view model that supplies the texts,
 * and the keyboard handler whose positive action the button runs. It also inflates the
 * dialog_alert layout into the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.keyboard.KeyboardHandler;
import dialogstate.PreferencesViewModel;
import io.selvimex.fonts.R;

public abstract class DialogAlertBinding extends ViewDataBinding {
    protected PreferencesViewModel mViewModel;
    protected KeyboardHandler mKeyboardHandler;

    protected DialogAlertBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public PreferencesViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(PreferencesViewModel viewModel);

    public KeyboardHandler getKeyboardHandler() {
        return mKeyboardHandler;
    }

    public abstract void setKeyboardHandler(KeyboardHandler keyboardHandler);

    public static DialogAlertBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent and without a binding component, so the caller
        // attaches the root view itself.
        return new DialogAlertBindingImpl(null, inflater.inflate(R.layout.dialog_alert, null, false));
    }
}
