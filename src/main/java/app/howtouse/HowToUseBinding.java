/*
 * Declares the base binding for the how-to-use screen. It holds the five image and text views
 * passed in by the subclass constructor and a public KeyboardHandler view model slot. Filling that
 * slot and resetting are left to the implementation.
 */
package app.howtouse;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.keyboard.KeyboardHandler;

public abstract class HowToUseBinding extends ViewDataBinding {
    public static final int ZERO;
    public final AppCompatImageView closeButton;
    public final AppCompatImageView firstIcon;
    public final AppCompatTextView enableText;
    public final AppCompatImageView keyboardIcon;
    public final AppCompatTextView keyboardText;
    public KeyboardHandler viewModel;

    static {
        ZERO = 0;
    }

    public HowToUseBinding(Object _bindingComponent, View _root, AppCompatImageView closeButton, AppCompatImageView firstIcon, AppCompatTextView enableText, AppCompatImageView keyboardIcon, AppCompatTextView keyboardText) {
        // The third argument reserves one observable local-field slot, which the implementation
        // uses for KeyboardState notifications.
        super(_bindingComponent, _root, 1);
        this.closeButton = closeButton;
        this.firstIcon = firstIcon;
        this.enableText = enableText;
        this.keyboardIcon = keyboardIcon;
        this.keyboardText = keyboardText;
    }

    public abstract void onReset();

    public abstract void setViewModel(KeyboardHandler keyboardHandler);
}
