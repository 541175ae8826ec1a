/*
 * Declares the data-binding surface of the fragment_subscriptions_main layout: eight views handed
 * in by the subclass constructor, and seven bindable variables whose setters are abstract.
 * MelraLiaBindingImpl fills the views from its bindings array and implements each setter by
 * recording a dirty bit, so a changed variable reaches the views on the next binding pass. inflate
 * builds that subclass directly from the layout.
 */
package app.subscription.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.keyboard.KeyboardHandler;
import app.subscriptions2.FontListAdapter;
import app.subscriptions2.SubscriptionInfoAdapter;
import carousel.InfoCarousel;
import io.selvimex.fonts.R;
import me.relex.circleindicator.CircleIndicator2;

public abstract class MelraLiaBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final AppCompatImageView backButton;

    public final AppCompatTextView restoreButton;

    public final FrameLayout loadingLayout;

    public final CircleIndicator2 indicatorView;

    public final RecyclerView recyclerView;

    public final AppCompatTextView infoText;

    public final AppCompatTextView continueButton;

    public final RecyclerView purchasesRecyclerView;

    /**
     * Read at click time by MelraLiaBindingImpl.onClick; while it is null, all four clickable
     * views do nothing.
     */
    public app.keyboard.KeyboardHandler mPresenter;

    public InfoCarousel mModel;

    /**
     * Attached to recyclerView only when non-null, and mIndicator is attached only together with
     * it.
     */
    public SnapHelper mSnapHelper;

    public CircleIndicator2 mIndicator;

    public View.OnTouchListener mTouchListener;

    public app.subscriptions2.FontListAdapter mAdapter;

    /**
     * Adapter paired with model.info on recyclerView; mAdapter pairs with model.purchases on
     * purchasesRecyclerView.
     */
    public app.subscriptions2.SubscriptionInfoAdapter mHandler;

    public MelraLiaBinding(Object _bindingComponent, View _root
        , AppCompatImageView backButton, AppCompatTextView restoreButton, FrameLayout loadingLayout
        , CircleIndicator2 indicatorView, RecyclerView recyclerView, AppCompatTextView infoText
        , AppCompatTextView continueButton, RecyclerView purchasesRecyclerView
    ) {
            // The 6 is the local field count: the observable ids 0 to 5 that MelraLiaBindingImpl.V
            // dispatches on.
            super(_bindingComponent, _root, 6);
            this.backButton = backButton;
            this.restoreButton = restoreButton;
            this.loadingLayout = loadingLayout;
            this.indicatorView = indicatorView;
            this.recyclerView = recyclerView;
            this.infoText = infoText;
            this.continueButton = continueButton;
            this.purchasesRecyclerView = purchasesRecyclerView;
    }

    public static MelraLiaBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add the binding's root view
        // itself; no binding component is passed.
        return new MelraLiaBindingImpl(null, inflater.inflate(R.layout.fragment_subscriptions_main, null, false));
    }

    public KeyboardHandler getPresenter() { return mPresenter; }
    public InfoCarousel getModel() { return mModel; }
    public SnapHelper getSnapHelper() { return mSnapHelper; }
    public CircleIndicator2 getIndicator() { return mIndicator; }
    public View.OnTouchListener getTouchListener() { return mTouchListener; }
    public FontListAdapter getAdapter() { return mAdapter; }
    public SubscriptionInfoAdapter getHandler() { return mHandler; }

    /**
     * Implementations store the value and set that variable's bit in mDirtyFlags.
     */
    public abstract void setPresenter( KeyboardHandler presenter);
    public abstract void setModel( InfoCarousel model);
    public abstract void setSnapHelper( SnapHelper snapHelper);
    public abstract void setIndicator( CircleIndicator2 indicator);
    public abstract void setTouchListener( View.OnTouchListener touchListener);
    public abstract void setAdapter( FontListAdapter adapter);
    public abstract void setHandler( SubscriptionInfoAdapter handler);

}
