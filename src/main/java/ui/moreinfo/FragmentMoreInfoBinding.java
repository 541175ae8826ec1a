/*
 * Declares the view fields and the two models for the more-info screen binding, and inflates its
 * layout. inflate wraps the inflated layout in FragmentMoreInfoBindingImpl, which fills the five
 * view fields from its bindings array and implements both setters. The viewModel drives view
 * visibility and text. The settingsModel is read only when a view is clicked.
 */
package ui.moreinfo;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.keyboard.KeyboardHandler;

import app.settings.SettingsState;

import io.selvimex.fonts.R;

public abstract class FragmentMoreInfoBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public SettingsState viewModel;
    public KeyboardHandler settingsModel;
    public final AppCompatImageView fontsIcon;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView plusIcon;
    public final AppCompatTextView titleText;
    public final AppCompatTextView fontsPlusText;

    public FragmentMoreInfoBinding(final Object bindingComponent, final View root, final AppCompatImageView appCompatImageView1, final ConstraintLayout constraintLayout1, final AppCompatImageView appCompatImageView2, final AppCompatTextView appCompatTextView, final AppCompatTextView appCompatTextView2) {
        // The 5 is the local field count passed to ViewDataBinding, matching the five watched ids
        // 0 to 4 that the subclass maps to dirty bits.
        super(bindingComponent, root, 5);
        this.fontsIcon = appCompatImageView1;
        this.rootLayout = constraintLayout1;
        this.plusIcon = appCompatImageView2;
        this.titleText = appCompatTextView;
        this.fontsPlusText = appCompatTextView2;
    }

    public static FragmentMoreInfoBinding inflate(LayoutInflater inflater) {
        // Passes a null binding component and no parent, so the inflated root is not attached to
        // any view.
        return new FragmentMoreInfoBindingImpl(null, inflater.inflate(R.layout.fragment_more_info, null, false));
    }

    public abstract void setViewModel(SettingsState settingsState);
    public abstract void setSettingsModel(KeyboardHandler state);
}
