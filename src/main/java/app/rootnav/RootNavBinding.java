/*
 * Declares the base binding for the root activity layout, with a public RootNavViewModel slot.
 * inflate builds the implementation from R.layout.activity_root with no parent, and the super call
 * reserves two observable local slots.
 */
package app.rootnav;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.rootnavmodel.RootNavViewModel;
import io.selvimex.fonts.R;

public abstract class RootNavBinding extends ViewDataBinding {
    public static final int ZERO;
    public RootNavViewModel viewModel;

    static {
        ZERO = 0;
    }

    public abstract void setViewModel(RootNavViewModel rootNavViewModel);

    public static RootNavBinding inflate(LayoutInflater inflater) {
        return new RootNavBindingImpl(null, inflater.inflate(R.layout.activity_root, null, false));
    }

    public RootNavBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 2);
    }
}
