package app.subscription.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.subscriptions.SubscriptionMainInfo;

/**
 * Base binding that shows one SubscriptionMainInfo. Subclasses add their own views and bind logic.
 */
public abstract class SingleTextBinding extends ViewDataBinding {
    public static final int ZERO_INDEX = 0;

    public final AppCompatTextView titleView;

    public SubscriptionMainInfo item;

    public SingleTextBinding(Object obj, View view,
                             AppCompatTextView titleView) {
        // ZERO_INDEX means no observable local fields are tracked.
        super(obj, view, ZERO_INDEX);
        this.titleView = titleView;

    }

    public abstract void setItem(SubscriptionMainInfo item);
}
