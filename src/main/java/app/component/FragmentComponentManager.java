package app.component;

import androidx.fragment.app.Fragment;

import app.di.AppComponent;
import app.di.ViewModelComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A fragment's component: the fragments' injector over the app-wide component that the
 * application holds (the app's hand-wired stand-in for Hilt's activity chain).
 */
public class FragmentComponentManager extends dagger.hilt.android.internal.managers.FragmentComponentManager {
    private final Fragment fragment;

    public FragmentComponentManager(Fragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public Object generatedComponent() {
        AppComponent component = (AppComponent) ((GeneratedComponentManager<?>) fragment.requireActivity().getApplication()).generatedComponent();
        return new ViewModelComponentImpl(component, null, null);
    }
}
