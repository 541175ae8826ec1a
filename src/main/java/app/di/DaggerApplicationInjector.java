/*
 * Builder for the app-wide component. The application context module must be set before build,
 * which then constructs the AppComponent from that module.
 */
package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import nullcheck.NullChecks;

/**
 * Builds the app-wide component from the application's context module.
 */
public final class DaggerApplicationInjector {
    private DaggerApplicationInjector() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public ApplicationContextModule applicationContextModule;

        public Builder applicationContextModule(ApplicationContextModule module) {
            NullChecks.checkArgumentNotNull(module, "applicationContextModule");
            this.applicationContextModule = module;
            return this;
        }

        public AppComponent build() {
            // The check is repeated here, which covers a builder whose setter was never called.
            NullChecks.checkArgumentNotNull(applicationContextModule, "applicationContextModule");
            return new AppComponent(applicationContextModule);
        }
    }
}
