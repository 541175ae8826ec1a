/*
 * Binds the alert dialog: it takes the title, message and positive button out of the inflated
 * view, wires the button to the keyboard handler, and fills the texts and button color from the
 * preferences view model on each binding pass. setViewModel asks for a rebind. setKeyboardHandler
 * only stores the handler, which the click listener reads when the button is pressed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.keyboard.KeyboardHandler;
import dialogstate.PreferencesViewModel;
import io.selvimex.fonts.R;

public final class DialogAlertBindingImpl extends DialogAlertBinding {
    public final TextView title;
    public final TextView message;
    public final Button positive;

    public DialogAlertBindingImpl(DataBindingComponent component, View view) {
        // mapBindings fills 4 slots by the ids in VIEWS_WITH_IDS; indices 1 to 3 hold the title,
        // message and button.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, VIEWS_WITH_IDS));
    }

    private DialogAlertBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view);
        this.title = (TextView) objArr[1];
        this.message = (TextView) objArr[2];
        this.positive = (Button) objArr[3];
        // The positive button runs whichever handler is bound when it is clicked.
        this.positive.setOnClickListener(v -> {
            if (mKeyboardHandler != null) mKeyboardHandler.getPositiveAction().invoke();
        });
        // Tagging the root with this binding lets the binding be found again from its view.
        view.setTag(R.id.dataBinding, this);
        // This requests a first pass, which only fills the views once a view model is set.
        invalidateAll();
    }

    @Override
    public final void setViewModel(PreferencesViewModel viewModel) {
        this.mViewModel = viewModel;
        requestRebind();
    }

    @Override
    public final void setKeyboardHandler(KeyboardHandler keyboardHandler) {
        this.mKeyboardHandler = keyboardHandler;
    }

    /** Title, message and the positive button's label and color come from the view model. */
    @Override
    public final void executeBindings() {
        PreferencesViewModel viewModel = this.mViewModel;
        if (viewModel == null) {
            // Without a view model, the views keep what the layout gives them.
            return;
        }
        this.title.setText(viewModel.getTitleText().get());
        this.message.setText(viewModel.getPrimaryText().get());
        this.positive.setText(viewModel.getTertiaryText().get());
        this.positive.setTextColor(viewModel.getPositiveButtonColor().get());
    }

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.alert_title, 1);
        sparseIntArray.put(R.id.alert_message, 2);
        sparseIntArray.put(R.id.alert_positive, 3);
    }
}
