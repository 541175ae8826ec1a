/*
 * Shows the strings of a HowToText held in the item's observable input-method-state field. Setting
 * the item, or a change in that field, sets dirty bits and requests a rebind. executeBindings then
 * re-reads the HowToText, re-registers the field, and writes the header, two formatted body texts
 * and the footer. A full rebind (bit 8) also attaches the single ButtonClickListener to headerText
 * and sets the icon's background from two drawables.
 */
package app.howto;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import io.selvimex.fonts.R;

import adapters.BackgroundBindingAdapter;
import format.TextFormatter;
import howto.HowToData;
import app.keyboard.KeyboardHandler;
import app.moreapps.buttons.ButtonClickListener;
import text.FontText;
import resources.DrawableLoader;

public final class HowToBindingImpl extends HowToBindingBase implements ButtonClickListener.ButtonHost {

    /**
     * Gives views without binding expressions slots 6 to 11 of the mapped array; slots 0 to 5 come
     * from layout tags.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    // Views without binding expressions and their slots in the mapped view array
    static {
        VIEW_INDEX_MAP.put(R.id.fragment_how_to_footer_background_v, 6);
        VIEW_INDEX_MAP.put(R.id.fragment_how_title_tv, 7);
        VIEW_INDEX_MAP.put(R.id.fragment_how_to_first_tv, 8);
        VIEW_INDEX_MAP.put(R.id.fragment_how_to_second_tv, 9);
        VIEW_INDEX_MAP.put(R.id.fragment_how_to_second_switch, 10);
        VIEW_INDEX_MAP.put(R.id.fragment_how_to_action_guideline, 11);
    }

    public final ButtonClickListener clickListener;

    /**
     * Bits: 1 item, 2 its text field, 4 handler, 8 full rebind. The constructor's invalidateAll
     * replaces the all-ones start value with 8.
     */
    public long dirtyFlags = -1L;

    public HowToBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, VIEW_INDEX_MAP));
    }

    private HowToBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        // Slots 1 to 5 become iconView, footerText, firstText, secondText and headerText in that
        // order; slot 0 is the root layout.
        super(component, root, (AppCompatTextView) objects[5], (AppCompatImageView) objects[1], (AppCompatTextView) objects[3], (AppCompatTextView) objects[4], (AppCompatTextView) objects[2]);
        // Slots 6 to 11 are cast but kept only as locals.
        AppCompatTextView titleTv = (AppCompatTextView) objects[7];
        Guideline actionGuideline = (Guideline) objects[11];
        AppCompatTextView firstTv = (AppCompatTextView) objects[8];
        View footerBackground = (View) objects[6];
        SwitchCompat secondSwitch = (SwitchCompat) objects[10];
        AppCompatTextView secondTv = (AppCompatTextView) objects[9];
        this.headerText.setTag(null);
        this.iconView.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.footerText.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new ButtonClickListener(this);
        // Requests the first full rebind, so the click listener and background are applied before
        // any item is set.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int flag) {
        boolean updated = false;
        switch (index) {
            case 0:
                HowToData item = (HowToData) object;
                if (flag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        updated = true;
                    }
                }
                return updated;
            case 1:
                ObservableField howToText = (ObservableField) object;
                if (flag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                        updated = true;
                    }
                }
                return updated;
            default:
                return false;
        }
    }

    @Override
    public final void setItem(HowToData item) {
        // Slot 0 now observes this item, replacing any earlier one; null only unregisters.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setHandler(KeyboardHandler handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 4 is absent from the masks 11 and 8 used in executeBindings, so a handler change
            // alone updates no view.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        ObservableField howToText;
        String firstTextString = null;
        String secondText = null;
        String firstDetailString = null;
        String footerString = null;
        String secondDetailString = null;
        String headerString = null;
        synchronized (this) {
            dirty = dirtyFlags;
            // Flags are taken and cleared under the lock, so changes made during binding queue
            // another pass.
            dirtyFlags = 0L;
        }
        HowToData item = this.item;
        // 11 is 8|2|1: full rebind, new item or text-field change. Example: setItem sets bit 1,
        // and 1&11 is nonzero, so all four texts refresh; 1&8 is 0, so the listener and background
        // are not reapplied.
        if ((dirty & 11) != 0L) {
            if (item != null) {
                howToText = item.getInputMethodState();
            } else {
                howToText = null;
            }
            // Moves slot 1 to the current item's field, or unregisters it when the item is null,
            // so a replaced item's field no longer triggers rebinds.
            updateRegistration(1, howToText);
            HowToText text = null;
            if (howToText != null) {
                text = (HowToText) howToText.get();
            }
            // With no item, field or HowToText, all six strings stay null and null is still passed
            // to the views below.
            if (text != null) {
                // Pairing as coded: headerText shows getButtonText and footerText shows getTitle,
                // while each body view gets a main string and a detail string.
                headerString = text.getButtonText();
                firstTextString = text.getHowToText();
                firstDetailString = text.getHintTextString();
                secondText = text.getDescriptionText();
                secondDetailString = text.getCustomKeyboardString();
                footerString = text.getTitle();
            }
        }
        // Listener and theme backgrounds are applied only on a full rebind
        if ((dirty & 8) != 0L) {
            this.headerText.setOnClickListener(this.clickListener);
            AppCompatImageView icon = this.iconView;
            // Both drawables are loaded from the icon's context, and BackgroundBindingAdapter
            // receives the light resource first and the dark one second.
            BackgroundBindingAdapter.setBackground(icon, DrawableLoader.load(icon.getContext(), R.drawable.ic_how_to_light_background), DrawableLoader.load(this.iconView.getContext(), R.drawable.ic_how_to_dark_background));
        }
        if ((dirty & 11) != 0L) {
            FontText.setText(this.headerText, headerString);
            // Each body view gets its main and detail string, with the last two arguments left
            // null.
            TextFormatter.format(this.firstText, firstTextString, firstDetailString, null, null);
            TextFormatter.format(this.secondText, secondText, secondDetailString, null, null);
            FontText.setText(this.footerText, footerString);
        }
    }
}
