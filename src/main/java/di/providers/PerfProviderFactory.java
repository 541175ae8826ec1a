/*
 * Returns a process-wide singleton chosen by the providerId fixed at construction. Id 0 yields
 * SessionConfig.getInstance(), and any other id yields the Firebase Performance
 * SessionManager.getInstance(). Both are fetched again on each get() call and rejected with
 * NullPointerException if null.
 */
package di.providers;

import com.google.firebase.perf.session.SessionManager;

import inject.InstanceProvider;

import java.util.Objects;

import session.SessionConfig;

public final class PerfProviderFactory implements InstanceProvider {
    public final ProviderHolder holder;
    public final int providerId;
    public PerfProviderFactory(ProviderHolder holder, int providerId) {
        this.providerId = providerId;
        this.holder = holder;
    }
    @Override
    public final Object get() {
        switch (providerId) {
            case 0: {
                SessionConfig sessionConfig = SessionConfig.getInstance();
                Objects.requireNonNull(sessionConfig, "Cannot return null from a non-@Nullable @Provides method");
                return sessionConfig;
            }
            default: {
                SessionManager sessionManager = SessionManager.getInstance();
                Objects.requireNonNull(sessionManager, "Cannot return null from a non-@Nullable @Provides method");
                return sessionManager;
            }
        }
    }
}
