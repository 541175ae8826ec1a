/*
 * Declares the base binding for the success screen. It keeps four views passed in by the subclass,
 * plus a SuccessViewModel2 slot and a KeyboardHandler slot, each filled through its abstract
 * setter. inflate builds the implementation from R.layout.fragment_success with no parent. The
 * super call reserves two observable local slots, which the implementation uses for the view model
 * and its extraMargin flag.
 */
package app.success;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.keyboard.KeyboardHandler;
import io.selvimex.fonts.R;
import success.SuccessViewModel2;

public abstract class SuccessBinding extends ViewDataBinding {
    public static final int ZERO;
    public final AppCompatImageView backgroundIcon;
    public final AppCompatImageView closeButton;
    public final AppCompatTextView doneButton;
    public final ConstraintLayout tryFontsLayout;
    public KeyboardHandler fontsViewModel;
    public SuccessViewModel2 viewModel;

    static {
        ZERO = 0;
    }

    public SuccessBinding(Object _bindingComponent, View _root, AppCompatImageView backgroundIcon, AppCompatImageView closeButton, AppCompatTextView doneButton, ConstraintLayout tryFontsLayout) {
        super(_bindingComponent, _root, 2);
        this.backgroundIcon = backgroundIcon;
        this.closeButton = closeButton;
        this.doneButton = doneButton;
        this.tryFontsLayout = tryFontsLayout;
    }

    /**
     * The implementation only records this handler and marks a dirty bit; it registers no listener
     * on it.
     */
    public abstract void setFontsViewModel(KeyboardHandler keyboardHandler);

    public abstract void setViewModel(SuccessViewModel2 successViewModel);

    public static SuccessBinding inflate(LayoutInflater inflater) {
        return new SuccessBindingImpl(null, inflater.inflate(R.layout.fragment_success, null, false));
    }
}
