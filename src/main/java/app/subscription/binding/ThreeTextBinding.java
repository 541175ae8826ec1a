package app.subscription.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.subscriptions.SubscriptionMainInfo;

/**
 * Base binding for three text views that share one SubscriptionMainInfo.
 */
public abstract class ThreeTextBinding extends ViewDataBinding {

    public static final int ZERO_INDEX = 0;
    public final AppCompatTextView firstView;
    public final AppCompatTextView secondView;
    public final AppCompatTextView thirdView;
    public SubscriptionMainInfo item;

    public ThreeTextBinding(Object obj, View view,
                            AppCompatTextView firstView,
                            AppCompatTextView secondView,
                            AppCompatTextView thirdView
    ) {

        // ZERO_INDEX means no observable local fields are tracked.
        super(obj, view, ZERO_INDEX);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    public abstract void setItem(SubscriptionMainInfo item);
}
