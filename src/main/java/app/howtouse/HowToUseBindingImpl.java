/*
 * Binds the how-to-use layout. The constructor maps eleven views from the inflated root, keeps
 * five as fields, attaches a ClickForwarder and calls invalidateAll. State lives in the
 * mDirtyFlags bitmask: setters and onFieldChange OR bits into it under the object lock, and
 * executeBindings snapshots and clears it. Bit 1 marks a KeyboardState change, bit 2 a new view
 * model and bit 4 a full invalidation. Only bit 4 makes executeBindings touch views, so the
 * drawables, captions and close listener are set once per invalidation.
 */
package app.howtouse;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.keyboard.KeyboardHandler;
import howtouse.KeyboardState;
import resources.DrawableLoader;
import format.TextFormatter;
import adapters.BackgroundBindingAdapter;
import io.selvimex.fonts.R;
import ui.click.ClickForwarder;

public final class HowToUseBindingImpl extends HowToUseBinding implements ClickForwarder.ClickHost {
    public final ClickForwarder clickHandler;
    public long mDirtyFlags;

    public HowToUseBindingImpl(DataBindingComponent component, View view) {
        // Slots 0 to 5 come from tagged views and slots 6 to 10 from VIEWS_WITH_IDS, hence an
        // array of 11.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, VIEWS_WITH_IDS));
    }

    private HowToUseBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        // Array order differs from parameter order: slot 3 is firstIcon, slot 2 enableText, slot 5
        // keyboardIcon and slot 4 keyboardText.
        super(component, view, (AppCompatImageView) objArr[1], (AppCompatImageView) objArr[3], (AppCompatTextView) objArr[2], (AppCompatImageView) objArr[5], (AppCompatTextView) objArr[4]);
        this.mDirtyFlags = -1;
        // Clears the layout tags that mapBindings used to locate these views.
        this.closeButton.setTag(null);
        this.firstIcon.setTag(null);
        this.enableText.setTag(null);
        this.keyboardIcon.setTag(null);
        this.keyboardText.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Stores this binding on the root view under the data binding id so it can be looked up
        // from the view later.
        view.setTag(R.id.dataBinding, this);
        this.clickHandler = new ClickForwarder(this);
        // Replaces the -1 set above with only bit 4, so the first executeBindings applies the
        // static views.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only local slot 0 with field id 0 sets bit 1; any other notification returns false and
        // leaves the flags unchanged.
        if (i != 0) {
            return false;
        }
        KeyboardState keyboardState = (KeyboardState) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setViewModel(KeyboardHandler viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Reports the change under this binding's property id before scheduling the rebind.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set while binding runs survive for the
            // next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Static bindings are applied only after invalidateAll()
        if ((j & 4) != 0) {
            this.closeButton.setOnClickListener(this.clickHandler);
            BackgroundBindingAdapter.setThemedDrawables(this.firstIcon, DrawableLoader.load(this.firstIcon.getContext(), R.drawable.ic_fonts_enable_light), DrawableLoader.load(this.firstIcon.getContext(), R.drawable.ic_fonts_enable_dark));
            TextFormatter.format(this.enableText, this.enableText.getResources().getString(R.string.enable_fonts_in_settings), this.enableText.getResources().getString(R.string.fonts), null, null);
            BackgroundBindingAdapter.setThemedDrawables(this.keyboardIcon, DrawableLoader.load(this.keyboardIcon.getContext(), R.drawable.ic_fonts_keyboard_enable_light), DrawableLoader.load(this.keyboardIcon.getContext(), R.drawable.ic_fonts_keyboard_enable_dark));
            TextFormatter.format(this.keyboardText, this.keyboardText.getResources().getString(R.string.choose_fonts_keyboard), this.keyboardText.getResources().getString(R.string.fonts), null, null);
        }
    }

    @Override
    public final void onReset() {
    }

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.fragment_how_to_use_title_tv, 6);
        VIEWS_WITH_IDS.put(R.id.fragment_how_to_use_first_tv, 7);
        VIEWS_WITH_IDS.put(R.id.fragment_how_to_use_first_text_tv, 8);
        VIEWS_WITH_IDS.put(R.id.fragment_how_to_use_second_tv, 9);
        VIEWS_WITH_IDS.put(R.id.fragment_how_to_use_third_tv, 10);
    }
}
