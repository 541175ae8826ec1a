/*
 * Builds each requested view model from the provider map of a view model component, keyed by the
 * class's full name. of() reaches the app component through the application.
 */
package app.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;


import javax.inject.Provider;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The factory behind the screens' view models: each is built by the view model component's
 * provider registered under its class name.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Map<String, Provider<ViewModel>> viewModels;

    public ViewModelFactory(AppComponent component) {
        // The map is read once, when the factory is made, from a view model component created just
        // for it.
        viewModels = new ViewModelComponent(component, null).getViewModelMap();
    }

    public static ViewModelFactory of(Application application) {
        return new ViewModelFactory((AppComponent) ((GeneratedComponentManager<?>) application).generatedComponent());
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        final Provider<ViewModel> provider = viewModels.get(modelClass.getName());
        // A class with no entry fails at once, naming the class, instead of returning null.
        if (provider == null) {
            throw new IllegalArgumentException("No view model is bound for " + modelClass.getName());
        }
        return (T) provider.get();
    }
}
