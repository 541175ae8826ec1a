/*
 * Holds the views of one more-apps card and the item shown in it; inflate builds the concrete
 * MoreAppsItemBindingImpl, which fills the views whenever setItem is called. The five view fields
 * are final and set once by the constructor, while item changes with each bind.
 */
package app.moreapps.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.selvimex.fonts.R;
import moreapps2.MoreAppsItem;

/**
 * Binding of item_more_apps: one app card.
 */
public abstract class MoreAppsItemBinding extends ViewDataBinding {
    public final AppCompatImageView backgroundImage;
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final AppCompatTextView description;
    public final View footer;

    protected MoreAppsItem item;

    public MoreAppsItemBinding(Object component, View root, AppCompatImageView backgroundImage, AppCompatImageView icon, AppCompatTextView title, AppCompatTextView description, View footer) {
        // The zero tells the base binding that no observable fields are tracked, so only setItem
        // and invalidateAll lead to a rebind.
        super(component, root, 0);
        this.backgroundImage = backgroundImage;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.footer = footer;
    }

    public static MoreAppsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new MoreAppsItemBindingImpl(null, inflater.inflate(R.layout.item_more_apps, parent, attachToParent));
    }

    public MoreAppsItem getItem() {
        return item;
    }

    public abstract void setItem(MoreAppsItem item);
}
