package app.factory;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt's DefaultViewModelFactories: a fragment's view models come from the factory it is given,
 * the app's ViewModelFactory, which builds every screen's view model.
 */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory create(Fragment fragment, ViewModelProvider.Factory delegate) {
        return delegate;
    }
}
