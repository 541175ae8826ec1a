/*
 * Base Application that builds the dependency component and injects the FontsApplication subclass
 * into it once, in onCreate.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import io.selvimex.fonts.presentation.app.FontsApplication;

public abstract class InjectedApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Makes onCreate inject at most once per instance.
     */
    public boolean injected = false;
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    // The manager calls this to build the component, handing this application to
                    // ApplicationContextModule for context bindings.
                    return DaggerApplicationInjector.builder().applicationContextModule(new ApplicationContextModule(
                            InjectedApplication.this)).build();
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injects before super.onCreate(). The cast to FontsApplication fails for any other
        // subclass.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) generatedComponent()).injectApplication((FontsApplication) this);
        }
        super.onCreate();
    }
}
