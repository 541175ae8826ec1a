/*
 * Abstract data binding for an info row of three text views and the bound MelraLiaInfoItem;
 * inflate always returns a ThreeTextIconBindingImpl over the v_two info layout, which also owns
 * the icon and applies the item's typeface to all three texts.
 */
package app.subscription.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.selvimex.fonts.R;

import app.subscriptions.MelraLiaInfoItem;

/**
 * Base binding for three text views that share one MelraLiaInfoItem.
 */
public abstract class ThreeTextBinding extends ViewDataBinding {

    /**
     * No observed local fields; the item reaches the views only through setItem.
     */
    public static final int ZERO_INDEX = 0;
    public final AppCompatTextView firstView;
    public final AppCompatTextView secondView;
    public final AppCompatTextView thirdView;
    /**
     * Assigned by the subclass's setItem before it queues a rebind, and read at the moment the
     * bindings execute.
     */
    public MelraLiaInfoItem item;

    public ThreeTextBinding(Object obj, View view,
                            AppCompatTextView firstView,
                            AppCompatTextView secondView,
                            AppCompatTextView thirdView
    ) {

        super(obj, view, ZERO_INDEX);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    public abstract void setItem(MelraLiaInfoItem item);

    public static ThreeTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ThreeTextIconBindingImpl(null, inflater.inflate(R.layout.item_subscriptions_main_info_v_two, parent, attachToParent));
    }
}
