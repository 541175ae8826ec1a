/*
 * Copies an ItemData's label, value and edit fields into three text views, and writes the edit
 * view's text back into item.edit as the user types. Setters and observable-field callbacks record
 * what changed as bits in dirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the object's lock and refreshes only the views whose bits are set. A full
 * rebind (bit 32) also attaches twelve ActionClickListener instances, each with this binding as
 * host and its own id from 1 to 12, to twelve views, and installs the edit view's text watcher.
 */
package app.devmenu;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import devmenu.ItemData;
import app.keyboard.KeyboardHandler;
import app.moreapps.click.ActionClickListener;
import text.FontText;
import app.text.TextBindingIds;
import app.text.TextWatcherAdapter;

public final class DevMenuBindingImpl extends DevMenuBindingBase implements ActionClickListener.ActionHost {

    /**
     * Maps views that have no binding expression to slots 16 to 23 of the array built by
     * mapBindings; views with expressions reach slots 0 to 15 through their layout tags.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    // Views without binding expressions and their slots in the mapped view array
    static {
        VIEW_INDEX_MAP.put(io.selvimex.fonts.R.id.fragment_dev_menu_title_tv, 16);
        VIEW_INDEX_MAP.put(io.selvimex.fonts.R.id.fragment_dev_menu_test_tv, 17);
        VIEW_INDEX_MAP.put(io.selvimex.fonts.R.id.fragment_dev_menu_test_container, 18);
        VIEW_INDEX_MAP.put(io.selvimex.fonts.R.id.fragment_dev_menu_main_tv, 19);
        VIEW_INDEX_MAP.put(io.selvimex.fonts.R.id.fragment_dev_menu_total_launches_tv, 20);
        VIEW_INDEX_MAP.put(io.selvimex.fonts.R.id.fragment_dev_menu_total_keyboard_launches_tv, 21);
        VIEW_INDEX_MAP.put(io.selvimex.fonts.R.id.fragment_dev_menu_screens_tv, 22);
        VIEW_INDEX_MAP.put(io.selvimex.fonts.R.id.fragment_dev_menu_dialogs_tv, 23);
    }

    public final ActionClickListener clickListener1;
    public final ActionClickListener clickListener10;
    public final ActionClickListener clickListener11;
    public final ActionClickListener clickListener12;
    public final ActionClickListener clickListener2;
    public final ActionClickListener clickListener3;
    public final ActionClickListener clickListener4;
    public final ActionClickListener clickListener5;
    public final ActionClickListener clickListener6;
    public final ActionClickListener clickListener7;
    public final ActionClickListener clickListener8;
    public final ActionClickListener clickListener9;

    /**
     * Runs through the TextWatcherAdapter installed in executeBindings. A null item or null edit
     * field is skipped, so typing before setItem changes nothing.
     */
    public InverseBindingListener textCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // The field's text into the bound value, as a two-way binding does.
            ItemData item = DevMenuBindingImpl.this.item;
            if (item != null && item.edit != null) {
                item.edit.set(editText.getText().toString());
            }
        }
    };

    /**
     * Pending-change bits: 1 label field, 2 item, 4 value field, 8 edit field, 16 handler, 32 full
     * rebind. The initial all-ones value is replaced by 32 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    public DevMenuBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        // mapBindings walks the inflated tree into a 24-slot array, placing tagged views at their
        // tag index and mapped views at the index given by VIEW_INDEX_MAP.
        this(component, root, ViewDataBinding.mapBindings(component, root, 24, null, VIEW_INDEX_MAP));
    }

    private DevMenuBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        // Slots 1 to 15 hold the views with binding expressions and are passed in the base
        // constructor's parameter order; for example, slot 12 becomes titleText and slot 2 becomes
        // editText.
        super(component, root, (AppCompatTextView) objects[12], (AppCompatImageView) objects[1], (AppCompatTextView) objects[7], (AppCompatTextView) objects[6], (AppCompatTextView) objects[9], (AppCompatTextView) objects[10], (AppCompatTextView) objects[11], (AppCompatTextView) objects[14], (AppCompatTextView) objects[8], (AppCompatTextView) objects[15], (AppCompatTextView) objects[13], (AppCompatImageView) objects[3], (AppCompatEditText) objects[2], (AppCompatTextView) objects[5], (AppCompatTextView) objects[4]);
        // Slots 16 to 23 are cast but kept only as locals; no field exposes them.
        AppCompatTextView dialogsTv = (AppCompatTextView) objects[23];
        AppCompatTextView mainTv = (AppCompatTextView) objects[19];
        AppCompatTextView screensTv = (AppCompatTextView) objects[22];
        AppCompatTextView testTv = (AppCompatTextView) objects[17];
        AppCompatTextView titleTv = (AppCompatTextView) objects[16];
        ConstraintLayout testContainer = (ConstraintLayout) objects[18];
        AppCompatTextView totalKeyboardLaunchesText = (AppCompatTextView) objects[21];
        AppCompatTextView totalLaunchesText = (AppCompatTextView) objects[20];
        // Clears the layout tags that were used to locate the bound views, so the views no longer
        // carry binding markers.
        this.actionText.setTag(null);
        this.actionIcon.setTag(null);
        this.editText.setTag(null);
        this.eighthText.setTag(null);
        this.fifthText.setTag(null);
        this.firstText.setTag(null);
        this.fourthText.setTag(null);
        this.iconView.setTag(null);
        this.labelText.setTag(null);
        this.secondText.setTag(null);
        this.seventhText.setTag(null);
        this.sixthText.setTag(null);
        this.thirdText.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        // Stores this binding on the root under the dataBinding id so it can be found from the
        // view.
        root.setTag(io.selvimex.fonts.R.id.dataBinding, this);
        // Each listener gets this binding as host and a distinct id; executeBindings decides which
        // view each one goes to, for example id 9 goes to titleText.
        clickListener11 = new ActionClickListener(this, 11);
        clickListener8 = new ActionClickListener(this, 8);
        clickListener6 = new ActionClickListener(this, 6);
        clickListener4 = new ActionClickListener(this, 4);
        clickListener2 = new ActionClickListener(this, 2);
        clickListener12 = new ActionClickListener(this, 12);
        clickListener10 = new ActionClickListener(this, 10);
        clickListener9 = new ActionClickListener(this, 9);
        clickListener7 = new ActionClickListener(this, 7);
        clickListener5 = new ActionClickListener(this, 5);
        clickListener3 = new ActionClickListener(this, 3);
        clickListener1 = new ActionClickListener(this, 1);
        // Sets the full-rebind bit and requests the first rebind, so the listeners and the text
        // watcher are attached even before any item is set.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the handler bit that executeBindings never
            // tests.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 32 alone is enough: every mask in
            // executeBindings includes 32, so every section runs.
            dirtyFlags = 32L;
        }
        // requestRebind schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int flag) {
        boolean updated = false;
        switch (index) {
            case 0:
                ObservableField label = (ObservableField) object;
                if (flag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        updated = true;
                    }
                }
                return updated;
            case 1:
                ItemData item = (ItemData) object;
                if (flag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                        updated = true;
                    }
                }
                return updated;
            case 2:
                ObservableField value = (ObservableField) object;
                if (flag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                        updated = true;
                    }
                }
                return updated;
            case 3:
                ObservableField edit = (ObservableField) object;
                if (flag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                        updated = true;
                    }
                }
                return updated;
            default:
                return false;
        }
    }

    @Override
    public final void setItem(ItemData item) {
        // Registering in slot 1 drops the observer on any earlier item; passing null only
        // unregisters.
        updateRegistration(1, item);
        this.item = item;
        synchronized (this) {
            // Bit 2 is in the label, value and edit masks, so all three texts are re-read on the
            // next pass. Listeners are not reattached, because bit 32 stays clear.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setHandler(KeyboardHandler handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 16 is in none of the masks tested in executeBindings, so changing only the
            // handler runs a rebind that touches no view.
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        ObservableField value;
        String valueText = null;
        String labelString = null;
        String editString = null;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change that arrives while views
            // are updating sets fresh bits for the next pass instead of being lost.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        ItemData item = this.item;
        ObservableField label = null;
        ObservableField edit = null;
        // 47 is 32|8|4|2|1, the union of the three per-field masks below.
        if ((dirty & 47) != 0L) {
            // 35 is 32|2|1: full rebind, new item or label change. Example: a value-field change
            // sets only bit 4, and 4&35 is 0, so the label is neither re-read nor re-registered.
            if ((dirty & 35) != 0L) {
                if (item != null) {
                    label = item.label;
                }
                // Re-registers slot 0 on the current item's label, or unregisters it when the item
                // or label is null, in which case labelString stays null.
                updateRegistration(0, label);
                if (label != null) {
                    labelString = (String) label.get();
                }
            }
            // 38 is 32|4|2: full rebind, new item or value change.
            if ((dirty & 38) != 0L) {
                if (item != null) {
                    value = item.value;
                } else {
                    value = null;
                }
                updateRegistration(2, value);
                if (value != null) {
                    valueText = (String) value.get();
                }
            }
            // 42 is 32|8|2: full rebind, new item or edit change.
            if ((dirty & 42) != 0L) {
                if (item != null) {
                    edit = item.edit;
                }
                updateRegistration(3, edit);
                if (edit != null) {
                    editString = (String) edit.get();
                }
            }
        }
        // Listeners are attached only on a full rebind
        if ((dirty & 32) != 0L) {
            this.titleText.setOnClickListener(this.clickListener9);
            this.iconView.setOnClickListener(this.clickListener1);
            this.firstText.setOnClickListener(this.clickListener4);
            this.secondText.setOnClickListener(this.clickListener3);
            this.thirdText.setOnClickListener(this.clickListener6);
            this.fourthText.setOnClickListener(this.clickListener7);
            this.fifthText.setOnClickListener(this.clickListener8);
            this.sixthText.setOnClickListener(this.clickListener11);
            this.seventhText.setOnClickListener(this.clickListener5);
            this.eighthText.setOnClickListener(this.clickListener12);
            this.actionText.setOnClickListener(this.clickListener10);
            this.actionIcon.setOnClickListener(this.clickListener2);
            AppCompatEditText appCompatEditText = this.editText;
            InverseBindingListener listener = textCallback;
            // Wraps the inverse callback so that text changes in editText reach textCallback.
            TextWatcherAdapter adapter = listener == null ? null : new TextWatcherAdapter(listener);
            int watcherId = TextBindingIds.TEXT_WATCHER_ID;
            // The adapter is kept in a view tag so a later full rebind can remove the previous
            // watcher first; otherwise each invalidateAll would stack another watcher.
            Object oldWatcher = appCompatEditText.getTag(io.selvimex.fonts.R.id.textWatcher);
            appCompatEditText.setTag(io.selvimex.fonts.R.id.textWatcher, adapter);
            if (oldWatcher != null) {
                appCompatEditText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            if (adapter != null) {
                appCompatEditText.addTextChangedListener(adapter);
            }
        }
        if ((dirty & 42) != 0L) {
            // Each text is pushed only when the same mask used for its read matches. A null string
            // from a missing item or field is passed on to FontText as is.
            FontText.setText(this.editText, editString);
        }
        if ((dirty & 38) != 0L) {
            FontText.setText(this.valueText, valueText);
        }
        if ((dirty & 35) != 0L) {
            FontText.setText(this.labelText, labelString);
        }
    }
}
