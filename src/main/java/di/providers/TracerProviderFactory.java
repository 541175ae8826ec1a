/*
 * Hands out the holder's TracerConfig provider itself, not a TracerConfig, as the injected
 * instance. It throws NullPointerException from get() whenever the holder's field is null.
 */
package di.providers;

import deferred.Provider;

import inject.InstanceProvider;

import tracing.TracerConfig;

import java.util.Objects;

public final class TracerProviderFactory implements InstanceProvider {
    public final ProviderHolder holder;
    public TracerProviderFactory(ProviderHolder holder) {
        this.holder = holder;
    }
    @Override
    public final Object get() {
        Provider<TracerConfig> tracerProvider = this.holder.tracerProvider;
        Objects.requireNonNull(tracerProvider, "Cannot return null from a non-@Nullable @Provides method");
        return tracerProvider;
    }
}
