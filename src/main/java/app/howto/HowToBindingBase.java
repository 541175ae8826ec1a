/*
 * Declares the view-binding surface for the how-to layout: five public views set once by the
 * constructor, plus a KeyboardHandler and a HowToData item supplied through the abstract setters
 * that HowToBindingImpl implements.
 */
package app.howto;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import howto.HowToData;
import app.keyboard.KeyboardHandler;

public abstract class HowToBindingBase extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;

    public final AppCompatImageView iconView;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView footerText;
    public final AppCompatTextView headerText;

    public KeyboardHandler handler;

    public HowToData item;

    public HowToBindingBase(Object component, View root, AppCompatTextView headerText, AppCompatImageView iconView, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView footerText) {
        // Reserves two observable slots, matching the item and its text field handled by the
        // implementation's onFieldChange.
        super(component, root, 2);
        this.headerText = headerText;
        this.iconView = iconView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.footerText = footerText;
    }

    public abstract void setHandler(KeyboardHandler handler);

    public abstract void setItem(HowToData item);
}
