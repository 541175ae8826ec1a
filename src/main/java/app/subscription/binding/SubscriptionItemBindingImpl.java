/*
 * Renders one selectable purchase row from a MelraLiaItem and routes taps on its container to a
 * KeyboardHandler. setItem and setPresenter store their value and set a dirty bit. executeBindings
 * takes and clears the bits under the lock, then derives the selected or unselected look, the
 * title and caption visibility and the texts from the item. It applies them only when the item
 * changed or a full rebind is pending. The click listener is attached once, on the full rebind
 * queued by the constructor, and onClick reads the current presenter and item at tap time, so
 * replacing either needs no rebind for taps.
 */
package app.subscription.binding;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import io.selvimex.fonts.R;
import app.keyboard.KeyboardHandler;
import app.subscriptions.MelraLiaItem;

/**
 * Binds a MelraLiaItem to the row. Container clicks come back through ClickCallback and
 * go to the presenter.
 */
public final class SubscriptionItemBindingImpl extends SubscriptionItemBinding implements ClickListener.ClickCallback {

    /**
     * Rounded row background that swaps with the selection state and carries the click listener.
     */
    public final ConstraintLayout container;
    public final View dividerView;
    public final AppCompatTextView captionView;
    /**
     * Created with source id 1, which comes back as sourceId in onClick; onClick ignores it
     * because this row has one clickable view.
     */
    public final ClickListener clickListener;
    // Bit 0: item changed, bit 1: presenter changed, bit 2: full rebind.
    public long dirtyFlags = -1L;

    public SubscriptionItemBindingImpl(DataBindingComponent bindingComponent,
                                       View root) {
        // Eight slots: 0 root FrameLayout, 1 container, 2 label, 3 icon, 4 subtitle, 5 title, 6
        // divider, 7 caption; the super call reorders them into the base class's icon, title,
        // subtitle, label parameter order.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private SubscriptionItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[2]);

        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.labelView.setTag(null);

        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        this.container = (ConstraintLayout) bindings[1];
        this.container.setTag(null);

        this.dividerView = (View) bindings[6];
        this.dividerView.setTag(null);
        this.captionView = (AppCompatTextView) bindings[7];
        this.captionView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Built before invalidateAll so the listener exists when the queued full rebind sets it on
        // the container.
        this.clickListener = new ClickListener(this, 1);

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
            // Sets only bit 2, so the first executeBindings both applies the item state and
            // attaches the click listener.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        KeyboardHandler keyboardHandler = this.presenter;
        MelraLiaItem melraLiaItem = this.item;
        // A tap before both the presenter and the item are set is dropped without any effect.
        if (keyboardHandler != null && melraLiaItem != null) {
            String id = melraLiaItem.id;
            // The selection is keyed by the item's id, not by its adapter position; the handler
            // debounces it.
            keyboardHandler.onTextKey(id);
        }
    }

    @Override
    public final void setItem(MelraLiaItem melraLiaItem) {
        this.item = melraLiaItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setPresenter(KeyboardHandler keyboardHandler) {
        this.presenter = keyboardHandler;
        synchronized (this) {
            // Bit 1 alone makes executeBindings write nothing to the views; it still counts as a
            // pending binding.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        Drawable iconBackground;
        Drawable iconImage;
        int labelColor;
        int captionVisibility;
        Drawable containerBackground;
        boolean highlighted;
        boolean hasSavings;
        int titleVisibility;
        int dividerVisibility;
        long selectionFlag;
        int subtitleColor;
        String name;
        boolean selected;
        int savePercents;
        String save;
        String price;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MelraLiaItem melraLiaItem = this.item;
        // Mask 5 is bits 0 and 2: item changed or full rebind. A presenter-only change (dirty 2)
        // gives 0 here, so the else branch fills in defaults and nothing is written to the views.
        long itemDirty = dirty & 5;
        if (itemDirty != 0) {
            if (melraLiaItem != null) {
                save = melraLiaItem.save;
                price = melraLiaItem.price;
                name = melraLiaItem.name;
                selected = melraLiaItem.selected;
                highlighted = melraLiaItem.highlighted;
                savePercents = melraLiaItem.savePercents;
            } else {
                save = null;
                price = null;
                name = null;
                selected = false;
                highlighted = false;
                savePercents = 0;
            }
            if (itemDirty != 0) {
                if (selected) {
                    dirty = dirty | 16 | 64 | 256 | 4096 | 65536;
                    selectionFlag = 262144;
                } else {
                    dirty = dirty | 8 | 32 | 128 | 2048 | 32768;
                    selectionFlag = 131072;
                }
                dirty |= selectionFlag;
            }
            // 8 is View.GONE and 0 is View.VISIBLE: the divider shows only under a selected row.
            dividerVisibility = selected ? 0 : 8;
            Context context = this.iconView.getContext();
            iconBackground = AppCompatResources.getDrawable(context, selected ? R.drawable.bg_circle_orange_peel_alternative : R.drawable.bg_circle_jaguar_alpha_40);
            labelColor = selected ? getColorFromResource(this.labelView, R.color.jaguar) : getColorFromResource(this.labelView, R.color.jaguar_alpha_50);
            Context containerContext = this.container.getContext();
            containerBackground = AppCompatResources.getDrawable(containerContext, selected ? R.drawable.bg_rectangle_big_rounded_orange_peel : R.drawable.bg_rectangle_big_rounded_black_alpha_20_alternative);
            // Selected rows get the filled circle; unselected ones get a transparent
            // ColorDrawable, so only the circle background shows.
            if (selected) {
                Context iconContext = this.iconView.getContext();
                iconImage = AppCompatResources.getDrawable(iconContext, R.drawable.bg_circle_orange_peel_alternative_fill);
            } else {
                int transparentColor = getColorFromResource(this.iconView, android.R.color.transparent);
                iconImage = new ColorDrawable(transparentColor);
            }
            subtitleColor = selected ? getColorFromResource(this.subtitleView, R.color.jaguar) : getColorFromResource(this.subtitleView, R.color.jaguar_alpha_50);
            boolean notHighlighted = !highlighted;
            // For example, savePercents 20 makes hasSavings true, so the caption is visible and
            // shows the save text; 0 or a negative value hides it.
            if (savePercents > 0) {
                hasSavings = true;
            } else {
                hasSavings = false;
            }
            if ((dirty & 5) != 0) {
                if (notHighlighted) {
                    dirty |= 16384;
                } else {
                    dirty |= 8192;
                }
            }
            if ((dirty & 5) != 0) {
                if (hasSavings) {
                    dirty |= 1024;
                } else {
                    dirty |= 512;
                }
            }
            if (hasSavings) {
                captionVisibility = 0;
            } else {
                captionVisibility = 8;
            }
            // The title view is shown only for highlighted items; this binding sets its visibility
            // but never its text.
            if (notHighlighted) {
                titleVisibility = 8;
            } else {
                titleVisibility = 0;
            }
        } else {
            labelColor = 0;
            captionVisibility = 0;
            iconBackground = null;
            save = null;
            containerBackground = null;
            price = null;
            iconImage = null;
            subtitleColor = 0;
            titleVisibility = 0;
            name = null;
            dividerVisibility = 0;
        }
        if ((5 & dirty) != 0) {
            this.iconView.setBackground(iconBackground);
            this.iconView.setImageDrawable(iconImage);
            this.titleView.setVisibility(titleVisibility);
            this.subtitleView.setText(name);
            this.subtitleView.setTextColor(subtitleColor);
            this.labelView.setText(price);
            this.labelView.setTextColor(labelColor);
            this.container.setBackground(containerBackground);
            this.dividerView.setVisibility(dividerVisibility);
            this.captionView.setText(save);
            this.captionView.setVisibility(captionVisibility);
        }
        // Bit 2 is set only by invalidateAll, so the listener is attached on full rebinds and not
        // on each item change.
        if ((4 & dirty) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
    }
}
