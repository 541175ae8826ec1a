/*
 * Binds the more-apps screen. Each setter stores its value, ORs its dirty bit and requests a
 * rebind. executeBindings takes and clears the bits, then reapplies only the groups whose bits are
 * set. The form's observable item list is registered as field 0, so a change to it sets bit 1 and
 * pushes the items into the adapter with a diffed update.
 */
package databinding;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.clicks.ClickDebouncer;
import app.keyboard.KeyboardHandler;
import app.observable.ObservableState;
import app.ui.moreapps.MoreAppsAdapter;
import moreapps2.MoreAppsItem;

/**
 * Dirty bits: 1 item list, 2 form, 4 handler, 8 adapter, 16 colours, 32 full rebind.
 */
public final class FragmentMoreAppsBindingImpl extends FragmentMoreAppsBinding {
    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 32.
     */
    public long dirtyFlags = -1L;

    public FragmentMoreAppsBindingImpl(Object component, View root) {
        // Four tagged views are mapped: index 0 is the root layout, and 1 to 3 go to the base
        // class.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private FragmentMoreAppsBindingImpl(Object component, View root, Object[] bindings) {
        super(component, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (RecyclerView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        backIcon.setTag(null);
        titleText.setTag(null);
        list.setTag(null);
        root.setTag(io.selvimex.fonts.R.id.dataBinding, this);
        // The back icon runs the handler's triple-tap action, which the view model sets to go back.
        backIcon.setOnClickListener(v -> {
            KeyboardHandler handler = backHandler;
            if (handler != null) {
                // The handler is read at click time, so one set after construction is used; while
                // it is null, clicks are ignored.
                ClickDebouncer.clickOnce(handler, handler.getOnTripleTapAction(), 0L, 2, null);
            }
        });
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
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Returning true lets the base class schedule the rebind that applies bit 1.
        return true;
    }

    private void mark(long flag) {
        synchronized (this) {
            dirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    public void setForm(ObservableState form) {
        this.form = form;
        mark(2L);
    }

    @Override
    public void setBackHandler(KeyboardHandler backHandler) {
        this.backHandler = backHandler;
        mark(4L);
    }

    @Override
    public void setAdapter(MoreAppsAdapter adapter) {
        this.adapter = adapter;
        mark(8L);
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        mark(16L);
    }

    @Override
    public void setBackColor(int backColor) {
        this.backColor = backColor;
        mark(16L);
    }

    @Override
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        mark(16L);
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taken and cleared under the lock so that a setter running during binding sets fresh
            // bits for the next pass.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        ObservableArrayList<MoreAppsItem> items = form == null ? null : form.getItems();
        // 34 is 2 or 32: the list is re-registered when the form is replaced; a null form leaves
        // no list observed.
        if ((dirty & 34L) != 0L) {
            updateRegistration(0, items);
        }
        // 40 is 8 or 32.
        if ((dirty & 40L) != 0L) {
            list.setAdapter(adapter);
        }
        // Colours are resource ids; 0 leaves the layout's own.
        if ((dirty & 48L) != 0L) {
            // A colour set back to 0 after a nonzero one keeps the earlier colour on the view.
            if (backgroundColor != 0) {
                getRoot().setBackgroundColor(getColorFromResource(getRoot(), backgroundColor));
            }
            if (backColor != 0) {
                backIcon.setImageTintList(ColorStateList.valueOf(getColorFromResource(backIcon, backColor)));
            }
            if (titleColor != 0) {
                titleText.setTextColor(getColorFromResource(titleText, titleColor));
            }
        }
        // The adapter gets the form's items and is told what changed.
        if ((dirty & 43L) != 0L && adapter != null) {
            // Copied before replaceItems so the diff sees the previous contents; a null list
            // counts as empty, which removes every row.
            List<MoreAppsItem> old = new ArrayList<>(adapter.getItems());
            List<MoreAppsItem> actual = items == null ? new ArrayList<>() : new ArrayList<>(items);
            adapter.replaceItems(actual);
            DiffUtil.calculateDiff(adapter.calculateDiff(old, actual)).dispatchUpdatesTo(adapter);
        }
    }
}
