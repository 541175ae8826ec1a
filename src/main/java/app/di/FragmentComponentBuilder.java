/*
 * Stores the three collaborators passed to its constructor: the app-wide component, the
 * activity-retained component and an activity entry point. Its fragment field is public and starts
 * null until something assigns it.
 */
package app.di;

import androidx.fragment.app.Fragment;

import z9.c_2;

public final class FragmentComponentBuilder implements c_2 {
    public Fragment fragment;

    public final AppComponent component;
    public final ActivityRetainedComponentImpl activityRetained;
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint viewModelBuilder;

    public FragmentComponentBuilder(
            AppComponent component,
            ActivityRetainedComponentImpl activityRetained,
            dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint viewModelBuilder
    ) {
        this.component = component;
        this.activityRetained = activityRetained;
        this.viewModelBuilder = viewModelBuilder;
    }
}
