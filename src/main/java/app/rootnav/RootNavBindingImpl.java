/*
 * Binds the visibility of the root layout's FrameLayout to the view model's navVisible flag.
 * setViewModel registers the view model in local slot 1, and executeBindings registers navVisible
 * in slot 0. Notifications from either reach onFieldChange, which sets bit 1 or bit 2 in
 * mDirtyFlags, while invalidateAll sets bit 4. executeBindings reads the flag and sets the
 * visibility whenever any of these three bits is set.
 */
package app.rootnav;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.rootnavmodel.RootNavViewModel;
import io.selvimex.fonts.R;

public final class RootNavBindingImpl extends RootNavBinding {

    public final FrameLayout mboundView0;
    public long mDirtyFlags;

    public RootNavBindingImpl(DataBindingComponent component, View view) {
        // Slot 0 is the root FrameLayout and slot 1 is root_nav_container from VIEWS_WITH_IDS,
        // hence an array of 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, VIEWS_WITH_IDS));
    }

    private RootNavBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view);
        this.mDirtyFlags = -1;
        this.mboundView0 = (FrameLayout) objArr[0];
        this.mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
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
        // Slot 0 is the navVisible ObservableBoolean and slot 1 the view model; only field id 0
        // from either sets a dirty bit.
        if (i == 0) {
            ObservableBoolean observableBoolean = (ObservableBoolean) obj;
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
            RootNavViewModel rootNavViewModel = (RootNavViewModel) obj;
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
    public final void setViewModel(RootNavViewModel viewModel) {
        // Registering before assignment moves the slot 1 listener from any previous view model to
        // the new one.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RootNavViewModel rootNavViewModel = this.viewModel;
        // Stays 0 (View.VISIBLE) unless navVisible reads false; a null view model or a false flag
        // gives 4.
        int i = 0;
        if ((j & 7) != 0) {
            ObservableBoolean observableBoolean = rootNavViewModel != null ? rootNavViewModel.navVisible : null;
            // Re-registering slot 0 on each pass follows navVisible when the view model changes;
            // with no view model the slot is cleared and z stays false.
            updateRegistration(0, observableBoolean);
            boolean z = false;
            if (observableBoolean != null) {
                z = observableBoolean.get();
            }
            if ((j & 7) != 0) {
                j |= z ? 16 : 8;
            }
            // Hidden keeps its layout space (INVISIBLE)
            if (!z) {
                i = 4;
            }
        }
        if ((j & 7) != 0) {
            this.mboundView0.setVisibility(i);
        }
    }

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.root_nav_container, 1);
    }
}
