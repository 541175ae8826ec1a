/*
 * Declares the view-binding surface for the developer-menu layout. It holds fifteen public views
 * that the constructor sets once, plus a KeyboardHandler and an ItemData that callers supply
 * through the abstract setters. The static inflate method builds the layout and returns the
 * concrete DevMenuBindingImpl, which fills these fields and keeps the views in step with the item.
 */
package app.devmenu;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import devmenu.ItemData;
import app.keyboard.KeyboardHandler;
import io.selvimex.fonts.R;

public abstract class DevMenuBindingBase extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;

    public final AppCompatTextView actionText;
    public final AppCompatImageView actionIcon;
    public final AppCompatEditText editText;
    public final AppCompatTextView eighthText;
    public final AppCompatTextView fifthText;
    public final AppCompatTextView firstText;
    public final AppCompatTextView fourthText;
    public final AppCompatImageView iconView;
    public final AppCompatTextView labelText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView seventhText;
    public final AppCompatTextView sixthText;
    public final AppCompatTextView thirdText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;

    /**
     * Set it through setHandler so the binding is marked dirty and a rebind is requested; a direct
     * write to this public field does neither.
     */
    public KeyboardHandler handler;

    /**
     * The bound item. Assign it only through setItem, which registers it for change callbacks and
     * schedules a rebind; a direct write skips both.
     */
    public ItemData item;

    public DevMenuBindingBase(Object component, View root, AppCompatTextView titleText, AppCompatImageView iconView, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText, AppCompatTextView fifthText, AppCompatTextView sixthText, AppCompatTextView seventhText, AppCompatTextView eighthText, AppCompatTextView actionText, AppCompatImageView actionIcon, AppCompatEditText editText, AppCompatTextView valueText, AppCompatTextView labelText) {
        // The third argument makes ViewDataBinding reserve four observable slots, matching the
        // indexes 0 to 3 handled by the implementation's onFieldChange.
        super(component, root, 4);
        this.titleText = titleText;
        this.iconView = iconView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.actionText = actionText;
        this.actionIcon = actionIcon;
        this.editText = editText;
        this.valueText = valueText;
        this.labelText = labelText;
    }

    /**
     * Inflates fragment_dev_menu with no parent and without attaching it, so the caller must add
     * the returned root view to a container itself; the binding component is null.
     */
    public static DevMenuBindingBase inflate(LayoutInflater inflater) {
        return new DevMenuBindingImpl(null, inflater.inflate(R.layout.fragment_dev_menu, null, false));
    }

    public abstract void setHandler(KeyboardHandler handler);

    public abstract void setItem(ItemData item);
}
