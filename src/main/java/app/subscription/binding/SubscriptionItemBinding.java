/*
 * Abstract data binding for one purchase row, exposing the icon, title, label and subtitle views,
 * the bound MelraLiaItem and the KeyboardHandler that receives row taps. inflate always builds a
 * SubscriptionItemBindingImpl over the main purchase layout. Callers then supply both the item and
 * the presenter, because the implementation drops taps until both are set.
 */
package app.subscription.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.selvimex.fonts.R;

import app.keyboard.KeyboardHandler;
import app.subscriptions.MelraLiaItem;

public abstract class SubscriptionItemBinding extends ViewDataBinding {
    /**
     * Zero observed local fields: the bound objects are plain fields, so their changes reach the
     * views only through setItem and setPresenter.
     */
    public static final int ZERO_INDEX = 0;

    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView labelView;
    public final AppCompatTextView subtitleView;

    public MelraLiaItem item;
    public KeyboardHandler presenter;

    public SubscriptionItemBinding(Object obj, View view,
                                   AppCompatImageView iconView,
                                   AppCompatTextView titleView,
                                   AppCompatTextView subtitleView,
                                   AppCompatTextView labelView
    ) {

        super(obj, view, ZERO_INDEX);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.labelView = labelView;
    }

    public abstract void setItem(MelraLiaItem item);

    public abstract void setPresenter(KeyboardHandler presenter);

    public static SubscriptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SubscriptionItemBindingImpl(null, inflater.inflate(R.layout.item_subscriptions_main_purchase, parent, attachToParent));
    }
}
