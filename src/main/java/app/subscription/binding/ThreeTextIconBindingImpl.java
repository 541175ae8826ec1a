/*
 * Styles an info row from a MelraLiaInfoItem: executeBindings sets the item's typeface on all
 * three text views and its image resource on the icon. The constructor finds the views, registers
 * itself on the root and queues a full rebind, while setItem stores the item, sets bit 0 and
 * queues another. dirtyFlags is swapped to zero under the lock before any view is touched, so bits
 * set during the update wait for the next pass.
 */
package app.subscription.binding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.selvimex.fonts.R;
import app.subscriptions.MelraLiaInfoItem;

public final class ThreeTextIconBindingImpl extends ThreeTextBinding {

    /**
     * Maps two view ids in the layout to slots 5 and 6 of the bindings array, so mapBindings finds
     * those views by id; they are looked up but not kept as fields.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.item_subscriptions_main_info_v_two_try_fonts, 5);
        viewIdMap.put(R.id.item_subscriptions_main_info_v_two_plus, 6);
    }

    public final AppCompatImageView iconView;
    public long dirtyFlags = -1L;

    public ThreeTextIconBindingImpl(DataBindingComponent bindingComponent,
                                    View root) {
        // Seven slots: 0 root ConstraintLayout, 1 icon, 2 first text, 3 third text, 4 second text,
        // and 5 and 6 from viewIdMap.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ThreeTextIconBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3]);

        this.firstView.setTag(null);
        this.secondView.setTag(null);
        this.thirdView.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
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
            // Bit 1 is the full-rebind flag; together with bit 0 from setItem it forms the mask 3
            // checked in executeBindings.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirty;
        Typeface typeface;
        int imageRes;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MelraLiaInfoItem subscriptionMainInfo = this.item;
        // With no pending bit, or with a null item, the defaults are a null typeface and image 0.
        // The views are written only when a bit is pending, so setItem(null) resets all four views
        // to those defaults.
        if ((dirty & 3) == 0 || subscriptionMainInfo == null) {
            typeface = null;
            imageRes = 0;
        } else {
            typeface = subscriptionMainInfo.typeface;
            imageRes = subscriptionMainInfo.imageRes;
        }
        if ((dirty & 3) != 0) {
            this.firstView.setTypeface(typeface);
            this.secondView.setTypeface(typeface);
            this.thirdView.setTypeface(typeface);
            this.iconView.setImageResource(imageRes);
        }
    }
}
