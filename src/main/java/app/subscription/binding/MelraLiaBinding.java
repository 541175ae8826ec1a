package app.subscription.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b0;

import app.keyboard.KeyboardHandler;
import app.subscriptions2.FontListAdapter;
import app.subscriptions2.SubscriptionInfoAdapter;
import sh.InfoCarousel;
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

    public app.keyboard.KeyboardHandler mPresenter;

    public sh.InfoCarousel mModel;

    public b0 mSnapHelper;

    public CircleIndicator2 mIndicator;

    public View.OnTouchListener mTouchListener;

    public app.subscriptions2.FontListAdapter mAdapter;

    public app.subscriptions2.SubscriptionInfoAdapter mHandler;

    public MelraLiaBinding(Object _bindingComponent, View _root
        , AppCompatImageView backButton, AppCompatTextView restoreButton, FrameLayout loadingLayout
        , CircleIndicator2 indicatorView, RecyclerView recyclerView, AppCompatTextView infoText
        , AppCompatTextView continueButton, RecyclerView purchasesRecyclerView
    ) {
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

    public abstract void setPresenter( KeyboardHandler presenter);
    public abstract void setModel( InfoCarousel model);
    public abstract void setSnapHelper( b0 snapHelper);
    public abstract void setIndicator( CircleIndicator2 indicator);
    public abstract void setTouchListener( View.OnTouchListener touchListener);
    public abstract void setAdapter( FontListAdapter adapter);
    public abstract void setHandler( SubscriptionInfoAdapter handler);

}
