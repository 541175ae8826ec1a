/*
 * Base binding of the more-apps screen, holding its three views and the values the layout is bound
 * to. inflate always builds FragmentMoreAppsBindingImpl, whose setters store each value for the
 * views to use, and each getter returns what was last stored.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.KeyboardHandler;
import app.observable.ObservableState;
import app.ui.moreapps.MoreAppsAdapter;
import io.selvimex.fonts.R;

/**
 * Binding of fragment_more_apps: the app list, the back icon and the screen's colours.
 */
public abstract class FragmentMoreAppsBinding extends ViewDataBinding {
    public final AppCompatImageView backIcon;
    public final AppCompatTextView titleText;
    public final RecyclerView list;

    /**
     * Kept as fields so the concrete binding can read them when it rebinds; they stay null until
     * their setters run.
     */
    protected ObservableState form;
    protected KeyboardHandler backHandler;
    protected MoreAppsAdapter adapter;
    /**
     * The three colours are plain ints and read as zero until their setters are called.
     */
    protected int backgroundColor;
    protected int backColor;
    protected int titleColor;

    public FragmentMoreAppsBinding(Object component, View root, AppCompatImageView backIcon, AppCompatTextView titleText, RecyclerView list) {
        // One observable slot: the form's item list.
        super(component, root, 1);
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.list = list;
    }

    /**
     * Inflated with no parent, so the caller adds the root to its container itself.
     */
    public static FragmentMoreAppsBinding inflate(LayoutInflater inflater) {
        return new FragmentMoreAppsBindingImpl(null, inflater.inflate(R.layout.fragment_more_apps, null, false));
    }

    public ObservableState getForm() {
        return form;
    }

    public KeyboardHandler getBackHandler() {
        return backHandler;
    }

    public MoreAppsAdapter getAdapter() {
        return adapter;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBackColor() {
        return backColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    /**
     * Each setter is abstract; the concrete binding decides how the stored value reaches the
     * views.
     */
    public abstract void setForm(ObservableState form);

    public abstract void setBackHandler(KeyboardHandler backHandler);

    public abstract void setAdapter(MoreAppsAdapter adapter);

    public abstract void setBackgroundColor(int backgroundColor);

    public abstract void setBackColor(int backColor);

    public abstract void setTitleColor(int titleColor);
}
