/*
 * Concrete binding of the negative rate-us screen: it maps four views, gives the three buttons a
 * ModeClickListener carrying their index, and stores the handler that setVariable receives for the
 * actions variable.
 */
package app.rateus;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.keyboard.KeyboardHandler;
import app.moreinfo.click.ModeClickListener;
import io.selvimex.fonts.BR;

/**
 * Close (1), contact support (2) and not now (3) go to the handler through ModeClickListener.
 */
public final class FragmentRateUsNegativeBinding extends RateUsNegativeFragmentBinding implements ModeClickListener.ModeHost {
    public FragmentRateUsNegativeBinding(Object component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private FragmentRateUsNegativeBinding(Object component, View root, Object[] bindings) {
        super(component, root);
        // Index 0 is the root, which gets no click listener; indexes 1 to 3 are the buttons, in
        // the order the class comment gives.
        for (int i = 0; i < 4; i++) {
            ((View) bindings[i]).setTag(null);
            if (i > 0) {
                ((View) bindings[i]).setOnClickListener(new ModeClickListener(this, i));
            }
        }
        root.setTag(io.selvimex.fonts.R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other variable id returns false, telling the caller this layout does not use it.
        if (variableId != BR.actions) {
            return false;
        }
        handler = (KeyboardHandler) value;
        return true;
    }
}
