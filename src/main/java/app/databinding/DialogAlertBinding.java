package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.keyboard.KeyboardHandler;
import dialogstate.AlertViewModel;
import io.selvimex.fonts.R;

public abstract class DialogAlertBinding extends ViewDataBinding {
    protected AlertViewModel mViewModel;
    protected KeyboardHandler mKeyboardHandler;

    protected DialogAlertBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public AlertViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(AlertViewModel viewModel);

    public KeyboardHandler getKeyboardHandler() {
        return mKeyboardHandler;
    }

    public abstract void setKeyboardHandler(KeyboardHandler keyboardHandler);

    public static DialogAlertBinding inflate(LayoutInflater inflater) {
        return new DialogAlertBindingImpl(null, inflater.inflate(R.layout.dialog_alert, null, false));
    }
}
