/*
 * Provides the dependency-injection setup for a fragment that is cast to MoreAppsFragment. On
 * attach it wraps the host context and injects the fragment once through MoreAppsFragmentInjector.
 * Inflation, getContext and the default ViewModel factory then go through that wrapper or the
 * fragment's component. The component manager is created lazily and shared by every caller of
 * generatedComponent. Each onAttach overload builds the wrapper before it calls inject.
 */
package app.moreapps.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.factory.ViewModelFactories;
import fragment.BaseFragment;
import app.viewmodel.BaseViewModel2;

import app.component.FragmentComponentManager;
import app.component.ViewComponentManager;

import io.selvimex.android.moreapps.presentation.view.fragment.MoreAppsFragment;

public abstract class MoreAppsFragmentBase extends BaseFragment implements
        GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second check under componentLock keeps two racing threads from each building a manager.
     */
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

    /**
     * Builds the wrapper once, from whatever context the superclass holds at that moment; later
     * calls keep the first wrapper.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
        }
    }

    /**
     * Returns null only while there is neither a host context nor a wrapper, as before the first
     * attach; once a wrapper exists it is returned even if the superclass context is gone.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The injected flag makes injection happen once, even if both onAttach overloads run for
        // one attach or the fragment is attached again.
        if (!injected) {
            injected = true;
            ((app.moreapps.base.MoreAppsFragmentInjector) generatedComponent()).inject(
                    (MoreAppsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must resolve to this same activity; attaching to a
        // different activity fails here instead of injecting against the old context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((app.moreapps.base.MoreAppsFragmentInjector) generatedComponent()).inject((MoreAppsFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }
}
