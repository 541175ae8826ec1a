/*
 * Binds an InfoCarousel model and six other variables to the subscription screen views. Setters
 * and observable-change callbacks only OR a bit into mDirtyFlags; j takes and clears those bits
 * under the lock, reads just the model fields the bits call for, derives visibilities, and updates
 * only the views whose mask matches. The constructor pulls the views out of the bindings array,
 * wires four ClickListener ids that onClick maps to presenter actions, and calls E so that the
 * first pass runs with the full-bind bit 0x1000 set.
 */
package app.subscription.binding;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SnapHelper;

import app.keyboard.KeyboardHandler;
import f0.ViewPositionRunnable;
import io.selvimex.fonts.R;
import viewcompat.ViewLayoutHelpers;
import callback.ClickListener;
import app.media.PulseAnimatorListener;
import app.subscriptions2.FontListAdapter;
import app.subscriptions2.SubscriptionInfoAdapter;
import carousel.InfoCarousel;
import androidutil.RecyclerViewBindings;
import app.clicks.ClickDebouncer;
import me.relex.circleindicator.CircleIndicator2;

public final class MelraLiaBindingImpl extends MelraLiaBinding implements ClickListener.ClickCallback {

    /**
     * Views with ids but no bound expressions, given fixed slots 11 to 14 of the 15-slot bindings
     * array that the private constructor unpacks.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_subscriptions_main_info_indicator, 11);
        sViewsWithIds.put(R.id.fragment_subscriptions_main_info_block_bottom_guideline, 12);
        sViewsWithIds.put(R.id.fragment_subscriptions_main_purchases_block, 13);
        sViewsWithIds.put(R.id.fragment_subscriptions_main_continue_bottom_guideline, 14);
    }
    /**
     * Starts at -1 so A reports pending work until E, called at the end of the constructor,
     * narrows it to 0x1000. Bits: 0x1 model, 0x2 loading, 0x4 scrollPosition, 0x8 info, 0x10
     * infoPosition, 0x20 purchases, 0x40 handler, 0x80 adapter, 0x100 snapHelper, 0x200 presenter,
     * 0x400 indicator, 0x800 touchListener; higher bits are set only on j's local copy.
     */
    public long mDirtyFlags = -1L;
    // views
    public final AppCompatImageView logoImage;
    public final AppCompatTextView subtitleText;
    public final ProgressBar progressBar;
    // listeners
    public final ClickListener backListener;
    public final ClickListener restoreListener;
    public final ClickListener continueListener;
    public final ClickListener subtitleListener;

    public MelraLiaBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.U(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private MelraLiaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[9]
            , (FrameLayout) bindings[8]
            , (CircleIndicator2) bindings[11]
            , (RecyclerView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (RecyclerView) bindings[6]
            );
        // The guidelines and purchasesBlock are only cast here and kept in no field.
        Guideline continueBottomGuideline = (Guideline) bindings[14];
        Guideline infoBlockBottomGuideline = (Guideline) bindings[12];
        ConstraintLayout purchasesBlock = (ConstraintLayout) bindings[13];
        // Tags are cleared on each bound view, and root then carries this binding under
        // R.id.dataBinding.
        this.backButton.setTag(null);
        this.restoreButton.setTag(null);
        this.loadingLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.infoText.setTag(null);
        this.continueButton.setTag(null);
        this.purchasesRecyclerView.setTag(null);
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.logoImage = (AppCompatImageView) bindings[10];
        this.logoImage.setTag(null);
        this.subtitleText = (AppCompatTextView) bindings[3];
        this.subtitleText.setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        backListener = new ClickListener(this, 1);
        restoreListener = new ClickListener(this, 4);
        continueListener = new ClickListener(this, 3);
        subtitleListener = new ClickListener(this, 2);
        E();
    }

    @Override
    public final boolean A() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void E() {
        synchronized(this) {
            // Replaces rather than ORs the flags, so a full bind starts from 0x1000 alone; every
            // view-update mask in j includes that bit.
            mDirtyFlags = 0x1000L;
        }
        X();
    }

    @Override
    public final boolean V(int fieldId, Object object, int fieldChange) {
        // Local field ids match those passed with each observable in setModel and j: 0 model, 1
        // loading, 2 scrollPosition, 3 info, 4 infoPosition, 5 purchases. Unknown ids return
        // false.
        switch (fieldId) {
            case 0 :
                return onChangeModel((InfoCarousel) object, fieldChange);
            case 1 :
                return onChangeModelInfoPresenter((ObservableBoolean) object, fieldChange);
            case 2 :
                return onChangeModelRvScrollPosition((ObservableInt) object, fieldChange);
            case 3 :
                return onChangeModelRv((ObservableList) object, fieldChange);
            case 4 :
                return onChangeModelInfoCarouselDataPosition((ObservableInt) object, fieldChange);
            case 5 :
                return onChangeModelRvPrivacy((ObservableList) object, fieldChange);
        }
        return false;
    }
    private boolean onChangeModel(InfoCarousel Model, int fieldId) {
        // Only change id 0 marks the bit; the parameter called fieldId receives V's fieldChange.
        // Each sibling handler below follows the same pattern with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInfoPresenter(ObservableBoolean ModelInfoPresenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRvScrollPosition(ObservableInt ModelRvScrollPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRv(ObservableList ModelRv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInfoCarouselDataPosition(ObservableInt ModelInfoCarouselDataPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRvPrivacy(ObservableList ModelRvPrivacy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    // callback impls: 1 closes, 2 (the pulsing continue label) buys, 3 retries a failed load,
    // 4 restores
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Copied once so the null check and the call use the same presenter. Id 1 is backButton, 2
        // subtitleText, 3 continueButton and 4 restoreButton; each forwards a different presenter
        // action to ClickDebouncer.clickOnce.
        app.keyboard.KeyboardHandler presenter = mPresenter;
        switch (sourceId) {
            case 1:
                if (presenter != null) {
                    ClickDebouncer.clickOnce(presenter, presenter.getOnDragAction(), 0L, 2, null);
                }
                break;
            case 2:
                if (presenter != null) {
                    ClickDebouncer.clickOnce(presenter, presenter.getOnScrollAction(), 0L, 2, null);
                }
                break;
            case 3:
                if (presenter != null) {
                    ClickDebouncer.clickOnce(presenter, presenter.getOnSwipeRightAction(), 0L, 2, null);
                }
                break;
            case 4:
                if (presenter != null) {
                    ClickDebouncer.clickOnce(presenter, presenter.getOnSwipeLeftAction(), 0L, 2, null);
                }
                break;
        }
    }

    @Override
    public final void setAdapter(app.subscriptions2.FontListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Adapter bit 0x80 is part of mask 0x10a1, so the purchases list is rebound with the
            // new adapter.
            mDirtyFlags |= 0x80L;
        }
        i(1);
        X();
    }
    @Override
    public final void setModel(InfoCarousel Model) {
        // The model is passed with id 0, the id V maps to onChangeModel, before it is stored.
        a0(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 appears in every model-derived mask in j, so a new model recomputes all five
            // observable fields.
            mDirtyFlags |= 0x1L;
        }
        i(11);
        X();
    }
    @Override
    public final void setPresenter(KeyboardHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x200 is in no mask of j: the presenter is only read when a click arrives.
            mDirtyFlags |= 0x200L;
        }
        i(12);
        X();
    }
    @Override
    public final void setHandler(SubscriptionInfoAdapter Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x40 is in mask 0x1049, so the info list is rebound with the new handler.
            mDirtyFlags |= 0x40L;
        }
        i(13);
        X();
    }
    @Override
    public final void setIndicator(CircleIndicator2 Indicator) {
        this.mIndicator = Indicator;
        synchronized(this) {
            // 0x400 joins 0x100 in mask 0x1500, which reattaches the snap helper and the
            // indicator.
            mDirtyFlags |= 0x400L;
        }
        i(14);
        X();
    }

    @Override
    public final void setTouchListener(View.OnTouchListener TouchListener) {
        this.mTouchListener = TouchListener;
        synchronized(this) {
            // 0x800 drives mask 0x1800, which reapplies the touch listener to recyclerView.
            mDirtyFlags |= 0x800L;
        }
        i(15);
        X();
    }

    @Override
    public final void j() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter or change callback that runs while the
            // views are updated sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Variables are copied to locals once, so the whole pass uses one consistent set even if a
        // setter runs meanwhile.
        app.subscriptions2.SubscriptionInfoAdapter handler = mHandler;
        InfoCarousel model = mModel;
        app.subscriptions2.FontListAdapter adapter = mAdapter;
        SnapHelper snapHelper = mSnapHelper;
        CircleIndicator2 indicator = mIndicator;
        View.OnTouchListener touchListener = mTouchListener;
        // Nonzero only on a full bind, which is also the only branch that loads it.
        int continueButtonAnimationLoadingRunningAnimator = (dirtyFlags & 0x1000L) != 0L ? R.animator.pulse : 0;
        ObservableList modelPurchases = null;
        int modelScrollPosition;
        ObservableList modelInfo;
        int modelRVRestorerNullablePosition;
        int modelPurchasesVisibility;
        boolean modelLoading;
        boolean modelPurchasesEmpty;
        int modelLoadingVisibility;
        // Model fields are read only when a model-related bit, the handler, the adapter or the
        // full-bind bit is set; otherwise every derived value falls back to 0, false or null.
        if ((dirtyFlags & 0x10ffL) != 0L) {
            long loadingFlags = dirtyFlags & 0x1023L;
            if (loadingFlags != 0L) {
                ObservableBoolean modelRV;
                if (model != null) {
                    modelRV = model.loading;
                } else {
                    modelRV = null;
                }
                // Passed with id 1, so a later change reaches onChangeModelInfoPresenter and sets
                // 0x2; a null model passes null.
                a0(1, modelRV);
                if (modelRV != null) {
                    modelLoading = modelRV.get();
                } else {
                    modelLoading = false;
                }
                if (loadingFlags != 0L) {
                    if (modelLoading) {
                        // 0x10000 or 0x8000 records the loading result on the local flags; 0x8000
                        // later gates the purchases read for info visibility.
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x1003L) != 0L) {
                    dirtyFlags |= modelLoading ? 0x100000L : 0x80000L;
                }
                // Example: a full bind with loading false gives GONE, and loading true gives
                // VISIBLE. When only the purchases bit is set the value goes unused, since the
                // progressBar update needs 0x1003.
                if ((dirtyFlags & 0x1003L) != 0L && !modelLoading) {
                    modelLoadingVisibility = View.GONE;
                } else {
                    modelLoadingVisibility = View.VISIBLE;
                }
            } else {
                modelLoading = false;
                modelLoadingVisibility = 0;
            }
            if ((dirtyFlags & 0x1005L) != 0L) {
                ObservableInt modelRVScroll;
                if (model != null) {
                    modelRVScroll = model.scrollPosition;
                } else {
                    modelRVScroll = null;
                }
                a0(2, modelRVScroll);
                if (modelRVScroll != null) {
                    modelScrollPosition = modelRVScroll.get();
                } else {
                    modelScrollPosition = 0;
                }
            } else {
                modelScrollPosition = 0;
            }
            if ((dirtyFlags & 0x1049L) != 0L) {
                if (model != null) {
                    modelInfo = model.info;
                } else {
                    modelInfo = null;
                }
                a0(3, modelInfo);
            } else {
                modelInfo = null;
            }
            if ((dirtyFlags & 0x1011L) != 0L) {
                ObservableInt modelRVRestorerData;
                if (model != null) {
                    modelRVRestorerData = model.infoPosition;
                } else {
                    modelRVRestorerData = null;
                }
                a0(4, modelRVRestorerData);
                if (modelRVRestorerData != null) {
                    modelRVRestorerNullablePosition = modelRVRestorerData.get();
                } else {
                    modelRVRestorerNullablePosition = 0;
                }
            } else {
                modelRVRestorerNullablePosition = 0;
            }
            // Purchases feed both the list and the visibility of restoreButton, loadingLayout and
            // logoImage.
            if ((dirtyFlags & 0x10a1L) != 0L) {
                if (model != null) {
                    modelPurchases = model.purchases;
                } else {
                    modelPurchases = null;
                }
                a0(5, modelPurchases);
                long purchasesFlags = dirtyFlags & 0x1021L;
                if (purchasesFlags != 0L) {
                    if (modelPurchases != null) {
                        modelPurchasesEmpty = modelPurchases.isEmpty();
                    } else {
                        // A null list counts as not empty, so those three views stay VISIBLE.
                        modelPurchasesEmpty = false;
                    }
                    if (purchasesFlags != 0L) {
                        if (modelPurchasesEmpty) {
                            dirtyFlags |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                    // Empty uses INVISIBLE rather than GONE, so the three views keep their space
                    // in the layout.
                    modelPurchasesVisibility = modelPurchasesEmpty ? View.INVISIBLE : View.VISIBLE;
                } else {
                    modelPurchasesVisibility = 0;
                    modelPurchasesEmpty = false;
                }
            } else {
                modelPurchasesVisibility = 0;
                modelPurchasesEmpty = false;
            }
        } else {
            modelInfo = null;
            modelRVRestorerNullablePosition = 0;
            modelLoading = false;
            modelLoadingVisibility = 0;
            modelScrollPosition = 0;
            modelPurchasesVisibility = 0;
            modelPurchasesEmpty = false;
        }
        // read only when not loading
        boolean infoHidden;
        // Reached only when the loading branch found loading false. Info text and continue button
        // show only when purchases are present and empty; a non-empty or null list, or loading,
        // hides them. Example: loading false with purchases [] gives VISIBLE, while loading false
        // with purchases null gives GONE.
        if ((dirtyFlags & 0x8000L) != 0L) {
            if (model != null) {
                modelPurchases = model.purchases;
            }
            a0(5, modelPurchases);
            if (modelPurchases != null) {
                modelPurchasesEmpty = modelPurchases.isEmpty();
            }
            if ((dirtyFlags & 0x1021L) != 0L) {
                if (modelPurchasesEmpty) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            infoHidden = !modelPurchasesEmpty;
        } else {
            infoHidden = false;
        }
        long infoFlags = dirtyFlags & 0x1023L;
        int infoVisibility;
        if (infoFlags != 0L) {
            // Loading overrides the purchases result and always hides them.
            if (modelLoading) {
                infoHidden = true;
            }
            if (infoFlags != 0L) {
                dirtyFlags |= infoHidden ? 0x40000L : 0x20000L;
            }
            infoVisibility = infoHidden ? View.GONE : View.VISIBLE;
        } else {
            infoVisibility = 0;
        }
        // Whenever the full-bind bit is set, click listeners, the pulse animator on loadingLayout
        // and both layout managers are applied.
        if ((dirtyFlags & 0x1000L) != 0L) {
            this.backButton.setOnClickListener(backListener);
            this.restoreButton.setOnClickListener(restoreListener);
            View loadingView = this.loadingLayout;
            // A new Animator is loaded on each full bind and started on loadingLayout with a
            // PulseAnimatorListener.
            Animator animator = AnimatorInflater.loadAnimator(loadingView.getContext(), continueButtonAnimationLoadingRunningAnimator);
            animator.setTarget(loadingView);
            animator.addListener(new PulseAnimatorListener());
            animator.start();
            RecyclerView infoRecycler = this.recyclerView;
            // An existing layout manager is kept; only a missing one is replaced with a horizontal
            // LinearLayoutManager.
            if (infoRecycler.getLayoutManager() == null) {
                Context context = infoRecycler.getContext();
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(RecyclerView.HORIZONTAL);
                infoRecycler.setLayoutManager(manager);
            }
            this.continueButton.setOnClickListener(continueListener);
            RecyclerViewBindings.setLinearLayoutManager(this.purchasesRecyclerView, RecyclerView.VERTICAL);
            this.subtitleText.setOnClickListener(subtitleListener);
        }
        if ((dirtyFlags & 0x1021L) != 0L) {
            this.restoreButton.setVisibility(modelPurchasesVisibility);
            this.loadingLayout.setVisibility(modelPurchasesVisibility);
            this.logoImage.setVisibility(modelPurchasesVisibility);
        }
        if ((dirtyFlags & 0x1800L) != 0L) {
            ViewLayoutHelpers.setTouchListener(this.recyclerView, touchListener);
        }
        if ((dirtyFlags & 0x1011L) != 0L) {
            View infoRecycler = this.recyclerView;
            // -1 means no position to restore; otherwise the move is posted so it runs in a later
            // main-thread message, after the current binding pass.
            if (modelRVRestorerNullablePosition != -1) {
                infoRecycler.post(new ViewPositionRunnable(infoRecycler, modelRVRestorerNullablePosition, 1));
            }
        }
        if ((dirtyFlags & 0x1005L) != 0L) {
            // Applied on a full bind, a model change or a scrollPosition change; a missing model
            // gives 0.
            RecyclerViewBindings.setScrollPosition(this.recyclerView, modelScrollPosition);
        }
        if ((dirtyFlags & 0x1049L) != 0L) {
            // Info items go to recyclerView with handler as the adapter argument; a null model
            // passes a null list.
            RecyclerViewBindings.setItems(this.recyclerView, modelInfo, handler);
        }
        // The indicator is attached only through a non-null snap helper; an indicator without one
        // is left as it is.
        if ((dirtyFlags & 0x1500L) != 0L) {
            RecyclerView infoRecycler = this.recyclerView;
            if (snapHelper != null) {
                snapHelper.attachToRecyclerView(infoRecycler);
                if (indicator != null) {
                    indicator.attachToRecyclerView(infoRecycler, snapHelper);
                }
            }
        }
        if ((dirtyFlags & 0x1023L) != 0L) {
            this.infoText.setVisibility(infoVisibility);
            this.continueButton.setVisibility(infoVisibility);
        }
        if ((dirtyFlags & 0x10a1L) != 0L) {
            // Runs on a full bind or a model, purchases or adapter change; modelPurchases may come
            // from either read above.
            RecyclerViewBindings.setItems(this.purchasesRecyclerView, modelPurchases, adapter);
        }
        if ((dirtyFlags & 0x1003L) != 0L) {
            this.progressBar.setVisibility(modelLoadingVisibility);
        }
    }

    @Override
    public final void setSnapHelper(SnapHelper SnapHelper) {
        this.mSnapHelper = SnapHelper;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        i(16);
        X();
    }
}
