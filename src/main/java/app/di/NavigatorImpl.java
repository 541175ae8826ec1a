/*
 * Navigator that passes lifecycle events, can-navigate checks and navigation requests to a single
 * InputMethodNavigator. That navigator is built on the application context taken from the
 * component's module.
 */
package app.di;

import androidx.lifecycle.LifecycleOwner;

import app.navigation.InputMethodNavigator;
import app.navigation2.NavigateTo;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import navigation.Navigator;

/**
 * The navigator outside any activity: the keyboard's, on the application context.
 */
public final class NavigatorImpl implements Navigator {
    public final InputMethodNavigator navigator;

    public NavigatorImpl(AppComponent component) {
        // It is built once per NavigatorImpl, so every call reaches the same navigator and its
        // state.
        navigator = new InputMethodNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));
    }

    @Override
    public void onLifecycle(LifecycleOwner owner) {
        navigator.onLifecycle(owner);
    }

    @Override
    public boolean canNavigate() {
        return navigator.canNavigate();
    }

    @Override
    public void navigate(NavigateTo navigateTo) {
        navigator.navigate(navigateTo);
    }
}
