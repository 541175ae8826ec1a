/*
 * Keeps the onboarding screen's views in step with a ScreenViewModel, a video handler, a carousel
 * listener and a lifecycle owner. Setters and observable change callbacks only OR bits into
 * dirtyFlags. j() later takes and clears those bits and rewrites just the views whose masks match.
 * Bits 0x1 to 0x10 stand for the model's isEnabled, the model itself, uiState, selectedIndex and
 * isLoading. Bits 0x20 to 0x80 stand for the video model, the listener and the lifecycle owner,
 * and 0x100 means a full rebind set by E(). Every read and write of dirtyFlags in this class is
 * synchronized on this.
 */
package ui.onboarding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

import app.ui.delegate.ItemDelegate;
import format.TextFormatter;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;
import app.keyboard.KeyboardHandler;
import app.clicks.ClickDebouncer;
import click.ViewClickForwarder;
import app.media.LoopingPreparedListener;
import app.onboarding.model.OnboardingStep;
import screenstate.ScreenViewModel;
import text.FontText;

public final class OnboardingBindingImpl extends OnboardingBinding implements ViewClickForwarder.ClickCallback {
    /**
     * Starts with every bit set, but the constructor's E() replaces it with 0x100 before any pass.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Replaces the pending bits with 0x100 rather than ORing it in. Because 0x100 is part of every
     * mask j() tests, the next pass re-reads every observable and rewrites every view.
     */
    @Override
    public final void E() {
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        // Invalidate
        X();
    }

    /**
     * True while any change still waits for j(), including bits such as 0x20 that no mask in j()
     * tests.
     */
    @Override
    public final boolean A() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Dispatches on the ids that j() and setContentModel pass to a0: 0 isEnabled, 1 the model, 2
     * uiState, 3 selectedIndex, 4 isLoading. An unknown id returns false and marks nothing.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final boolean V(int localFieldId, Object localFieldElement, int localFieldStatus) {
        switch (localFieldId) {
            case 0:
                return onChangeIsEnabled((ObservableBoolean) localFieldElement, localFieldStatus);
            case 1:
                return onChangeContentModel((ScreenViewModel) localFieldElement, localFieldStatus);
            case 2:
                return onChangeUiState((ObservableField<OnboardingStep>) localFieldElement, localFieldStatus);
            case 3:
                return onChangeSelectedIndex((ObservableField<Integer>) localFieldElement, localFieldStatus);
            case 4:
                return onChangeIsLoading((ObservableBoolean) localFieldElement, localFieldStatus);
        }
        return false;
    }

    /**
     * Each of these handlers marks its bit only when the status argument is 0 and returns whether
     * it did. Here that bit is 0x1, which j() picks up through the 0x103 mask.
     */
    private boolean onChangeIsEnabled(
            ObservableBoolean contentModelIsEnabled,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContentModel(
            ScreenViewModel contentModel,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x4 reaches j() through the 0x106 mask, which re-reads every step field.
     */
    private boolean onChangeUiState(
            ObservableField<OnboardingStep> contentModelUiState,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x8 reaches j() through the 0x10a mask, which reloads the video URI.
     */
    private boolean onChangeSelectedIndex(
            ObservableField<Integer> contentModelSelectedIndex,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x10 reaches j() through the 0x112 mask, which starts or stops playback.
     */
    private boolean onChangeIsLoading(
            ObservableBoolean contentModelIsLoading,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks only 0x40, so the next pass just hands the listener to the carousel through the 0x140
     * mask.
     */
    @Override
    public final void setCarouselListener(ItemDelegate carouselListener) {
        this.carouselListener = carouselListener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        i(5);
        super.X();
    }

    /**
     * Marks 0x2, which sits in the 0x103, 0x106, 0x10a and 0x112 masks, so a new model re-reads
     * all four observables. The a0 call with id 1 pairs with case 1 in V.
     */
    @Override
    public final void setContentModel(ScreenViewModel contentModel) {
        a0(1, (ScreenViewModel) contentModel);
        this.contentModel = contentModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        i(11);
        super.X();
    }

    /**
     * The handler is read when the action text is clicked, not in j(), so 0x20 triggers no view
     * update.
     */
    @Override
    public final void setVideoModel(KeyboardHandler videoModel) {
        this.videoModel = videoModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        i(12);
        super.X();
    }

    /**
     * Marks 0x80, so the next pass adds the carousel as an observer of this owner's lifecycle.
     */
    @Override
    public final void setCarouselLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        i(22);
        super.X();
    }

    /** A click on the action text asks the video model for its next action. */
    @Override
    public final void onViewClick(int id, View clickedView) {
        KeyboardHandler handler = this.videoModel;
        // The view id is ignored, and with no video model set the click does nothing.
        if (handler != null) {
            ClickDebouncer.clickOnce(handler, handler.getNextAction(), 0L, 2, null);
        }
    }

    /**
     * Routes a variable by its BR id to the typed setter. An unlisted id returns false and changes
     * nothing, while a value of the wrong type fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (io.selvimex.fonts.BR.contentModel == variableId) {
            setContentModel((ScreenViewModel) variable);
        } else if (io.selvimex.fonts.BR.videoModel == variableId) {
            setVideoModel((KeyboardHandler) variable);
        } else if (io.selvimex.fonts.BR.carouselListener == variableId) {
            setCarouselListener((ItemDelegate) variable);
        } else if (io.selvimex.fonts.BR.lifecycleOwner == variableId) {
            setCarouselLifecycleOwner((LifecycleOwner) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Each block runs only when its mask shares a bit with the snapshot. With a null content model
     * every observable stays null and every flag false, so the carousel and thumbnail go GONE,
     * boundView shows and playback stops.
     */
    @Override
    public final void j() {
        long localDirtyFlags = 0;
        boolean isEnabled = false;
        String stepDescription = null;
        List<CarouselItem> stepCarouselItems = null;
        int stepTitleColoredResource = 0;
        String stepTitleColored = null;
        String stepTitle = null;
        int carouselVisibility = 0;
        int visibilityDataBindingImpl = 0;
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        ScreenViewModel contentModel = this.contentModel;
        ItemDelegate carouselListener = this.carouselListener;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        boolean contentModelIsEnabledO = false;
        int visibilityDataBindingIsEnabledOJavaLangBooleanFalseViewGONEViewVISIBLE = 0;
        boolean stepCarouselItemsSizeInt0 = false;
        boolean stepIconVisible = false;
        OnboardingStep contentModelUiStateOCastO = null;
        Integer contentModelSelectedIndexO = null;
        boolean contentModelIsLoadingO = false;
        ObservableBoolean contentModelIsEnabled = null;
        ObservableField<OnboardingStep> contentModelUiState = null;
        ObservableField<Integer> contentModelSelectedIndex = null;
        ObservableBoolean contentModelIsLoading = null;
        // 0x11f covers 0x100 and the five content-model bits 0x1 to 0x10. Bits 0x20 to 0x80 only
        // drive the listener and lifecycle blocks further down.
        if ((localDirtyFlags & 0x11f) != 0) {


            // The local isEnabled holds the negation of the model's flag. If the model's isEnabled
            // reads true, boundView goes GONE and the video plays the zoom-out animation. If it
            // reads false or no model is set, boundView is VISIBLE.
            if ((localDirtyFlags & 0x103) != 0) {
                // read contentModel.isEnabled
                contentModelIsEnabled = (contentModel != null) ? contentModel.isEnabled : null;
                a0(0, contentModelIsEnabled);
                contentModelIsEnabledO = (contentModelIsEnabled != null) ? contentModelIsEnabled.get() : false;
                // read !contentModel.isEnabled.get()
                isEnabled = !contentModelIsEnabledO;
                if ((localDirtyFlags & 0x103) != 0) {
                    if (isEnabled) {
                        localDirtyFlags |= 0x4000L;
                    } else {
                        localDirtyFlags |= 0x2000L;
                    }
                }


                // read isEnabled ? View.VISIBLE : View.GONE
                visibilityDataBindingIsEnabledOJavaLangBooleanFalseViewGONEViewVISIBLE = ((isEnabled) ? (View.VISIBLE) : (View.GONE));
            }
            // A null uiState or a null step leaves the texts and items null and the flags false,
            // so the carousel and thumbnail end up GONE.
            if ((localDirtyFlags & 0x106) != 0) {


                if (contentModel != null) {
                    // read contentModel.uiState
                    contentModelUiState = contentModel.uiState;
                }
                a0(2, contentModelUiState);

                if (contentModelUiState != null) {
                    // read contentModel.uiState.get()
                    contentModelUiStateOCastO = (OnboardingStep) contentModelUiState.get();
                }
                if (contentModelUiStateOCastO != null) {
                    // read contentModel.uiState.get().description
                    stepDescription = contentModelUiStateOCastO.description;
                    // read contentModel.uiState.get().titleColored
                    stepTitleColored = contentModelUiStateOCastO.titleColored;
                    // read contentModel.uiState.get().iconVisible
                    stepIconVisible = contentModelUiStateOCastO.iconVisible;
                    // read contentModel.uiState.get().title
                    stepTitle = contentModelUiStateOCastO.title;
                    // read contentModel.uiState.get().carouselItems
                    stepCarouselItems = contentModelUiStateOCastO.carouselItems;
                    // read contentModel.uiState.get().titleColoredResource
                    stepTitleColoredResource = contentModelUiStateOCastO.titleColoredResource;
                }
                if ((localDirtyFlags & 0x106) != 0) {
                    if (stepIconVisible) {
                        localDirtyFlags |= 0x400L;
                    } else {
                        localDirtyFlags |= 0x200L;
                    }
                }


                // read stepIconVisible ? View.VISIBLE : View.GONE
                visibilityDataBindingImpl = ((stepIconVisible) ? (View.VISIBLE) : (View.GONE));


                // A null or empty list gives GONE. For example, three items give 3 > 0 and
                // therefore VISIBLE.
                if (stepCarouselItems != null) {
                    // read contentModel.uiState.get().carouselItems.size()
                    stepCarouselItemsSizeInt0 = stepCarouselItems.size() > 0;
                }

                if ((localDirtyFlags & 0x106) != 0) {
                    if (stepCarouselItemsSizeInt0) {
                        localDirtyFlags |= 0x1000L;
                    } else {
                        localDirtyFlags |= 0x800L;
                    }
                }


                // read stepCarouselItemsSizeInt0 ? View.VISIBLE : View.GONE
                carouselVisibility = ((stepCarouselItemsSizeInt0) ? (View.VISIBLE) : (View.GONE));
            }
            // selectedIndex is only read here. Whether a video is loaded is decided later by the
            // null check on its value.
            if ((localDirtyFlags & 0x10a) != 0) {


                if (contentModel != null) {
                    // read contentModel.selectedIndex
                    contentModelSelectedIndex = contentModel.selectedIndex;
                }
                a0(3, contentModelSelectedIndex);

                if (contentModelSelectedIndex != null) {
                    // read contentModel.selectedIndex.get()
                    contentModelSelectedIndexO = (Integer) contentModelSelectedIndex.get();
                }
            }
            // The loading flag defaults to false when the model or its field is null.
            if ((localDirtyFlags & 0x112) != 0) {


                if (contentModel != null) {
                    // read contentModel.isLoading
                    contentModelIsLoading = contentModel.isLoading;
                }
                a0(4, contentModelIsLoading);

                if (contentModelIsLoading != null) {
                    // read contentModel.isLoading.get()
                    contentModelIsLoadingO = contentModelIsLoading.get();
                }
            }
        }
        // batch finished
        if ((localDirtyFlags & 0x106) != 0) {
            // titleText receives the step's description, while detailText receives the title, its
            // colored part and its color resource through TextFormatter.
            FontText.setText(this.titleText, stepDescription);
            this.carousel.setVisibility(carouselVisibility);
            ImageCarousel carouselView = this.carousel;
            // setData is called even with a null or empty list, when the carousel has just been
            // set GONE.
            carouselView.setData(stepCarouselItems);
            this.thumbnailImage.setVisibility(visibilityDataBindingImpl);
            TextFormatter.format(this.detailText, stepTitle, null, stepTitleColored, stepTitleColoredResource);
        }
        // Because 0x100 is in this mask, lifecycleOwner must be non-null by the first pass, since
        // getLifecycle() is called on it directly. Each later owner change adds the carousel as an
        // observer again.
        if ((localDirtyFlags & 0x180) != 0) {
            // register the carousel with the lifecycle of lifecycleOwner
            ImageCarousel carouselView = this.carousel;
            lifecycleOwner.getLifecycle().addObserver(carouselView);
        }
        if ((localDirtyFlags & 0x140) != 0) {
            ImageCarousel carouselView = this.carousel;
            carouselView.setCarouselListener(carouselListener);
        }
        // Only a full rebind reattaches the click forwarder and the looping listener, since
        // neither depends on any variable.
        if ((localDirtyFlags & 0x100) != 0) {
            ViewClickForwarder actionClickListener = this.clickListener;
            this.actionText.setOnClickListener(actionClickListener);
            // the video restarts from the beginning when it ends
            VideoView video = this.videoView;
            video.setOnPreparedListener(new LoopingPreparedListener());
        }
        if ((localDirtyFlags & 0x103) != 0) {
            VideoView video = this.videoView;
            // The zoom-out animation plays only when the model's isEnabled reads true.
            if (contentModelIsEnabledO) {
                video.startAnimation(AnimationUtils.loadAnimation(video.getContext(), io.selvimex.fonts.R.anim.zoom_out_anim));
            }

            this.boundView.setVisibility(visibilityDataBindingIsEnabledOJavaLangBooleanFalseViewGONEViewVISIBLE);
        }
        if ((localDirtyFlags & 0x10a) != 0) {
            // the value is the raw resource id of the video to play
            VideoView video = this.videoView;
            if (contentModelSelectedIndexO != null) {
                video.setVideoURI(Uri.parse(new StringBuilder().append("android.resource://").append(video.getContext().getPackageName()).append('/').append(contentModelSelectedIndexO.intValue()).toString()));
            }
        }
        // A true isLoading starts playback. False, or a missing model or field, stops it.
        if ((localDirtyFlags & 0x112) != 0) {
            VideoView video = this.videoView;
            if (contentModelIsLoadingO) {
                video.start();
            } else {
                video.stopPlayback();
            }
        }
    }

    // Instance Fields
    public final View boundView;
    /**
     * Forwards clicks on actionText to onViewClick. It is created in the constructor before E(),
     * so the first full pass can attach it.
     */
    public final ViewClickForwarder clickListener;
    // Static Fields
    public static final SparseIntArray sViewsWithIds;

    static {
        // Places the two guidelines, which have ids but no bindings, in slots 8 and 9 of the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.selvimex.fonts.R.id.fragment_onboarding_next_bottom_guideline, 8);
        sViewsWithIds.put(io.selvimex.fonts.R.id.fragment_onboarding_icon_top_guideline, 9);
    }

    // Constructor
    public OnboardingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.U(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // Android Data Binding constructor
    private OnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 titleText, 3 carousel, 7 thumbnailImage, 6 actionText, 4 detailText and 1
        // videoView go to the base class. Slot 0 is the ConstraintLayout root and slot 2 is
        // boundView.
        super(bindingComponent, root
                , (AppCompatTextView) bindings[5]
                , (ImageCarousel) bindings[3]
                , (AppCompatImageView) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (VideoView) bindings[1]
        );
        // the guidelines are not bound to anything
        final Guideline iconTopGuideline = (Guideline) bindings[9];
        final Guideline nextBottomGuideline = (Guideline) bindings[8];
        this.titleText.setTag(null);
        this.carousel.setTag(null);
        this.thumbnailImage.setTag(null);
        this.actionText.setTag(null);
        this.detailText.setTag(null);
        this.videoView.setTag(null);
        final ConstraintLayout view0;
        view0 = (ConstraintLayout) bindings[0];
        view0.setTag(null);
        boundView = (View) bindings[2];
        boundView.setTag(null);

        // Stores this binding on the root view under the dataBinding tag so it can be looked up
        // from that view.
        root.setTag(io.selvimex.fonts.R.id.dataBinding, this);
        clickListener = new ViewClickForwarder(this);
        // Called last, once clickListener and boundView are assigned, so the full pass that 0x100
        // requests finds every field set.
        E();
    }

}
