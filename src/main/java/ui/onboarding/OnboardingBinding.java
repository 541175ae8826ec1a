/*
 * Abstract data binding for the onboarding fragment layout. It holds the six views the layout
 * binds and four variables, and declares the setters that OnboardingBindingImpl implements to
 * store a value and mark it for the next rebind. inflate() builds the concrete binding over a
 * freshly inflated layout.
 */
package ui.onboarding;

import android.view.View;
import android.widget.VideoView;

import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

import app.ui.delegate.ItemDelegate;
import app.keyboard.KeyboardHandler;
import screenstate.ScreenViewModel;

public abstract class OnboardingBinding extends ViewDataBinding {

	public OnboardingBinding(Object _bindingComponent, View _root,
			AppCompatTextView titleText, ImageCarousel carousel, AppCompatImageView thumbnailImage, 
			AppCompatTextView actionText, AppCompatTextView detailText, VideoView videoView) {
		// The 5 matches the five observed field ids, 0 to 4, that OnboardingBindingImpl handles in
		// V.
		super(_bindingComponent, _root, 5);
		this.titleText = titleText;
		this.carousel = carousel;
		this.thumbnailImage = thumbnailImage;
		this.actionText = actionText;
		this.detailText = detailText;
		this.videoView = videoView;
	}
	public abstract void setCarouselLifecycleOwner(LifecycleOwner lifecycleOwner);
	public abstract void setCarouselListener(ItemDelegate carouselListener);
	/**
	 * The setters write these variables, and the subclass reads them during its binding pass.
	 */
	public ScreenViewModel contentModel;
	public KeyboardHandler videoModel;
	public ItemDelegate carouselListener;
	public LifecycleOwner lifecycleOwner;
	public final androidx.appcompat.widget.AppCompatTextView titleText;
	public final ImageCarousel carousel;
	public final androidx.appcompat.widget.AppCompatImageView thumbnailImage;
	public final androidx.appcompat.widget.AppCompatTextView actionText;
	public final androidx.appcompat.widget.AppCompatTextView detailText;
	public final VideoView videoView;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Inflates with a null parent and without attaching, so the caller must add the binding's root
     * view to its own hierarchy.
     */
    public static OnboardingBinding inflate(LayoutInflater inflater) {
        return new OnboardingBindingImpl(null, inflater.inflate(io.selvimex.fonts.R.layout.fragment_onboarding, null, false));
    }
	public abstract void setContentModel(ScreenViewModel contentModel);
	public abstract void setVideoModel(KeyboardHandler contentModel);

}
