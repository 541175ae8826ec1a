/*
 * Binds one MelraLiaInfoItem to an inflated row. The constructor maps the tagged views, registers
 * itself on the root and marks everything dirty; setItem stores the item and sets a dirty bit.
 * executeBindings runs later, after requestRebind, and clears the bits before pushing the item's
 * text and image resources into the views. dirtyFlags is read and reset under the object's lock so
 * that a setItem arriving during a rebind keeps its bit.
 */
package app.subscription.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.selvimex.fonts.R;
import app.subscriptions.MelraLiaInfoItem;

/**
 * Binds a MelraLiaInfoItem's textRes to the title and its imageRes to the icon.
 */
public final class SingleTextIconBindingImpl extends SingleTextBinding {
    public final AppCompatImageView iconView;
    public long dirtyFlags = -1L;

    public SingleTextIconBindingImpl(DataBindingComponent bindingComponent,
                                     View root) {
        // mapBindings collects the layout's views into a three-slot array: 0 is the root
        // ConstraintLayout, 1 the icon and 2 the title.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SingleTextIconBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[2]);

        this.titleView.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        // Stores this binding on the root so the data binding framework can find it again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the full-rebind flag; the constructor's call replaces the field's initial
            // -1 with it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setItem(MelraLiaInfoItem subscriptionMainInfo) {
        this.item = subscriptionMainInfo;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer textRes = null;
        MelraLiaInfoItem subscriptionMainInfo = this.item;
        int imageRes = 0;
        int textResId = 0;
        // Bit 0 (item set) or bit 1 (full rebind) triggers a refresh; e.g. after setItem dirty is
        // 1, and 1 & 3 is nonzero, so both views are updated. With a null item textRes stays null
        // and safeUnbox yields 0, and imageRes stays 0.
        if ((dirty & 3) != 0) {
            if (subscriptionMainInfo != null) {
                textRes = subscriptionMainInfo.textRes;
                imageRes = subscriptionMainInfo.imageRes;
            }
            textResId = safeUnbox(textRes);
        }
        if ((dirty & 3) != 0) {
            TextView textView = this.titleView;
            textView.setText(textResId);
            this.iconView.setImageResource(imageRes);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
