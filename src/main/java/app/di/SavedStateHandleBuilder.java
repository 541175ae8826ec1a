/*
 * Holds the app-wide and activity-retained components passed at construction. Its savedStateHandle
 * field is public and stays null until something assigns it.
 */
package app.di;

import androidx.lifecycle.z;

import z9.e;

public final class SavedStateHandleBuilder implements e {
    public z savedStateHandle;

    public final AppComponent singletonComponent;
    public final ActivityRetainedComponentImpl retained;

    public SavedStateHandleBuilder(
            AppComponent singletonComponent,
            ActivityRetainedComponentImpl retainedImpl
    ) {
        this.singletonComponent = singletonComponent;
        this.retained = retainedImpl;
    }
}
