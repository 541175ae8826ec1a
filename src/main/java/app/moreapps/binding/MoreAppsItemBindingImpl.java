/*
 * Fills one more-apps card from its item and tracks pending work in a dirty-flag word under the
 * binding's lock. The constructor marks a full rebind, setItem adds the item bit and binds at
 * once, and executeBindings takes and clears the flags before copying the item's colours, pictures
 * and texts into the views.
 */
package app.moreapps.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import moreapps2.MoreAppsItem;
import text.FontText;

/**
 * Dirty bits: 1 item, 2 full rebind.
 */
public final class MoreAppsItemBindingImpl extends MoreAppsItemBinding {
    /**
     * Starts with all bits set so hasPendingBindings reports work before the constructor's
     * invalidateAll narrows it to 2.
     */
    public long dirtyFlags = -1L;

    public MoreAppsItemBindingImpl(Object component, View root) {
        // Six slots: the root at 0 and the five child views at 1 to 5, matching the casts passed
        // to the super constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, null));
    }

    private MoreAppsItemBindingImpl(Object component, View root, Object[] bindings) {
        super(component, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (View) bindings[5]);
        ((View) bindings[0]).setTag(null);
        backgroundImage.setTag(null);
        icon.setTag(null);
        title.setTag(null);
        description.setTag(null);
        footer.setTag(null);
        // Stored under the dataBinding id so this binding can be found again from its root view.
        root.setTag(io.selvimex.fonts.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(MoreAppsItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // A recycled card shows its new item at once, before it is drawn.
        executePendingBindings();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            // The flags are cleared inside the lock, so a setItem that arrives while binding runs
            // sets a fresh bit and gets its own pass.
            dirtyFlags = 0L;
        }
        MoreAppsItem item = this.item;
        // Mask 3 covers both bits: after invalidateAll dirty is 2, after setItem it is at least 1,
        // so either path fills the views; a null item leaves them as they were.
        if ((dirty & 3L) != 0L && item != null) {
            getRoot().setBackgroundColor(getColorFromResource(getRoot(), item.getBackgroundColorRes()));
            backgroundImage.setImageDrawable(item.getBackground());
            icon.setImageDrawable(item.getIcon());
            FontText.setText(title, item.getTitle());
            FontText.setText(description, item.getDescription());
            footer.setBackgroundColor(getColorFromResource(footer, item.getFooterColor()));
        }
    }
}
