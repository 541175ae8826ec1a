/*
 * Abstract data binding for a row showing one MelraLiaInfoItem, holding the title view and the
 * bound item; its inflate method always returns a SingleTextIconBindingImpl over the v_one info
 * layout, which provides the concrete setItem.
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
 * Base binding that shows one MelraLiaInfoItem. Subclasses add their own views and bind logic.
 */
public abstract class SingleTextBinding extends ViewDataBinding {
    /**
     * Passed to ViewDataBinding as the count of observed local fields; zero means no observable is
     * watched, which matches the subclass's onFieldChange returning false.
     */
    public static final int ZERO_INDEX = 0;

    public final AppCompatTextView titleView;

    public MelraLiaInfoItem item;

    public SingleTextBinding(Object obj, View view,
                             AppCompatTextView titleView) {
        super(obj, view, ZERO_INDEX);
        this.titleView = titleView;

    }

    public abstract void setItem(MelraLiaInfoItem item);

    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SingleTextIconBindingImpl(null, inflater.inflate(R.layout.item_subscriptions_main_info_v_one, parent, attachToParent));
    }
}
