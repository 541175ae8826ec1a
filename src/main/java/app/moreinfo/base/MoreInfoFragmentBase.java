/*
 * Provides the dependency-injection setup for a fragment cast to MoreInfoFragment. Attach builds a
 * context wrapper and injects the fragment once through MoreInfoFragmentInjector. Inflation,
 * getContext and the default ViewModel factory go through that wrapper or the fragment's
 * component. The component manager is built lazily under a lock and shared. The contextReady flag,
 * set once when the wrapper is built, decides whether getContext still answers after the host
 * context is gone.
 */
package app.moreinfo.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.factory.ViewModelFactories;
import fragment.BaseFragment;
import app.fragment.flags.FragmentContextFix;
import app.viewmodel.BaseViewModel2;

import app.component.FragmentComponentManager;
import app.component.ViewComponentManager;

import io.selvimex.fonts.moreinfo.presentation.view.fragment.MoreInfoFragment;

public abstract class MoreInfoFragmentBase extends BaseFragment implements
        GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set only when the wrapper is first built, from FragmentContextFix for the context at that
     * time, and never reset afterwards.
     */
    public boolean contextReady;
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextReady = FragmentContextFix.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach contextReady is false, so a missing host context gives null.
        // Later, with contextReady false, a missing host context still gives null; with it true
        // the existing wrapper is returned instead.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((app.moreinfo.base.MoreInfoFragmentInjector) generatedComponent()).inject(
                    (MoreInfoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext keeps the inflater's existing configuration while swapping in a
        // fragment-bound wrapper for views inflated here.
        return result.cloneInContext(new ViewComponentManager.FragmentContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // An earlier wrapper must resolve to the same activity; reattaching to another activity
        // fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        initContextWrapper();
        // Prevents a second injection when both onAttach overloads run.
        if (!injected) {
            injected = true;
            ((app.moreinfo.base.MoreInfoFragmentInjector) generatedComponent()).inject(
                    (MoreInfoFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }
}
