/*
 * Binds the success screen. The constructor maps twelve views, keeps six, creates four
 * SuccessClickHandler instances and calls invalidateAll. mDirtyFlags collects bit 1 for the view
 * model (set or notified through slot 0), bit 2 for its extraMargin ObservableBoolean (slot 1),
 * bit 4 for the fonts handler and bit 8 for invalidation. executeBindings applies the drawables,
 * click listeners and looping shine animation only on bit 8. It recomputes the background margin
 * and try-fonts visibility when bit 1, 2 or 8 is set, and bit 4 alone changes no view.
 */
package app.success;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.keyboard.KeyboardHandler;
import app.media.LoopAnimationListener;
import resources.DrawableLoader;
import success.SuccessViewModel2;
import adapters.BackgroundBindingAdapter;
import io.selvimex.fonts.R;
import ui.successclick.SuccessClickHandler;
import viewcompat.ViewLayoutHelpers;

public final class SuccessBindingImpl extends SuccessBinding implements SuccessClickHandler.SuccessClickListener {

    public final AppCompatImageView tryFontsIcon;

    public final View shineView;
    public final SuccessClickHandler doneClickHandler;
    public final SuccessClickHandler tryClickHandler;
    public final SuccessClickHandler closeClickHandler;
    public final SuccessClickHandler tryIconClickHandler;
    public long mDirtyFlags;

    public SuccessBindingImpl(DataBindingComponent component, View view) {
        // Slots 0 to 6 are tagged views and slots 7 to 11 come from VIEWS_WITH_IDS, giving 12.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, VIEWS_WITH_IDS));
    }

    private SuccessBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        // Array order differs from parameter order: closeButton is slot 5, doneButton slot 6 and
        // tryFontsLayout slot 3.
        super(component, view, (AppCompatImageView) objArr[1], (AppCompatImageView) objArr[5], (AppCompatTextView) objArr[6], (ConstraintLayout) objArr[3]);
        this.mDirtyFlags = -1;
        this.backgroundIcon.setTag(null);
        this.closeButton.setTag(null);
        this.doneButton.setTag(null);
        this.tryFontsLayout.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.tryFontsIcon = (AppCompatImageView) objArr[2];
        this.tryFontsIcon.setTag(null);
        this.shineView = (View) objArr[4];
        this.shineView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Each handler pairs this binding with a distinct number: 4 for done, 2 for the try
        // layout, 3 for close and 1 for the try icon.
        this.doneClickHandler = new SuccessClickHandler(this, 4);
        this.tryClickHandler = new SuccessClickHandler(this, 2);
        this.closeClickHandler = new SuccessClickHandler(this, 3);
        this.tryIconClickHandler = new SuccessClickHandler(this, 1);
        // Overwrites the -1 above with only bit 8, so the first pass runs the one-time setup.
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
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the view model and slot 1 is extraMargin; only field id 0 sets bit 1 or bit 2
        // respectively.
        if (i == 0) {
            SuccessViewModel2 successViewModel = (SuccessViewModel2) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i != 1) {
            return false;
        } else {
            ObservableBoolean observableBoolean = (ObservableBoolean) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public final void setViewModel(SuccessViewModel2 viewModel) {
        // Moves the slot 0 listener to the new view model before storing it, so its notifications
        // set bit 1.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setFontsViewModel(KeyboardHandler fontsViewModel) {
        this.fontsViewModel = fontsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        int i;
        float f;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SuccessViewModel2 successViewModel = this.viewModel;
        int i2 = 0;
        // Mask 11 covers bits 1, 2 and 8, so bit 4 from setFontsViewModel does not enter this
        // block.
        if ((j & 11) != 0) {
            ObservableBoolean observableBoolean = successViewModel != null ? successViewModel.extraMargin : null;
            // Re-registering slot 1 on each pass tracks the current view model's flag; with no
            // view model the slot is cleared and z2 stays false.
            updateRegistration(1, observableBoolean);
            boolean z2 = false;
            if (observableBoolean != null) {
                z2 = observableBoolean.get();
            }
            if ((j & 11) != 0) {
                j |= z2 ? 32 : 16;
            }
            if ((j & 11) != 0) {
                j |= z2 ? 128 : 64;
            }
            // Example: extraMargin true gives 8 (View.GONE) for the try-fonts layout and the extra
            // bottom margin dimension; false or no view model gives 0 (View.VISIBLE) and the
            // regular margin.
            if (z2) {
                i = 8;
            } else {
                i = 0;
            }
            if (z2) {
                f = this.backgroundIcon.getResources().getDimension(R.dimen.success_layout_background_bottom_extra_margin);
            } else {
                f = this.backgroundIcon.getResources().getDimension(R.dimen.success_layout_background_bottom_margin);
            }
        } else {
            // These defaults are never applied, because the block that uses them checks the same
            // mask.
            i = 0;
            f = 0.0f;
        }
        // The animation id is set only on an invalidation pass and read only on one, so
        // loadAnimation never receives 0.
        if ((8 & j) != 0) {
            i2 = R.anim.shine;
        }
        // Static bindings are applied only after invalidateAll()
        if ((8 & j) != 0) {
            BackgroundBindingAdapter.setThemedDrawables(this.backgroundIcon, DrawableLoader.getDrawable(this.backgroundIcon.getContext(), R.drawable.ic_success_light_background), DrawableLoader.getDrawable(this.backgroundIcon.getContext(), R.drawable.ic_success_dark_background));
            this.closeButton.setOnClickListener(this.closeClickHandler);
            this.doneButton.setOnClickListener(this.doneClickHandler);
            this.tryFontsLayout.setOnClickListener(this.tryClickHandler);
            this.tryFontsIcon.setOnClickListener(this.tryIconClickHandler);
            View view = this.shineView;
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), i2);
            animation.setAnimationListener(new LoopAnimationListener(view));
            view.startAnimation(animation);
        }
        if ((j & 11) != 0) {
            // Margin and visibility are set together, so both follow the same reading of
            // extraMargin.
            ViewLayoutHelpers.setMargins(this.backgroundIcon, f, null, null);
            this.tryFontsLayout.setVisibility(i);
        }
    }

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // These views are listed by id rather than by binding tag; mapBindings still fills slots 7
        // to 11 for them.
        sparseIntArray.put(R.id.fragment_success_title_tv, 7);
        VIEWS_WITH_IDS.put(R.id.fragment_success_description_tv, 8);
        VIEWS_WITH_IDS.put(R.id.fragment_success_try_fonts_plus_tv, 9);
        VIEWS_WITH_IDS.put(R.id.fragment_success_try_fonts_plus_iv, 10);
        VIEWS_WITH_IDS.put(R.id.fragment_success_try_fonts_guideline, 11);
    }
}
