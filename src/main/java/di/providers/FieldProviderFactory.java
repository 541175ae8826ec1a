/*
 * Hands out one of two holder dependencies, chosen by the providerId fixed at construction. Id 0
 * yields the ConfigStore, and any other id yields the PerfConfig provider itself rather than a
 * PerfConfig. Each get() reads the chosen field again and throws NullPointerException if it is
 * null.
 */
package di.providers;

import deferred.Provider;

import inject.InstanceProvider;

import perf.PerfConfig;

import store.ConfigStore;

import java.util.Objects;

public final class FieldProviderFactory implements InstanceProvider {
    public final ProviderHolder holder;
    public final int providerId;
    public FieldProviderFactory(ProviderHolder holder, int providerId) {
        this.providerId = providerId;
        this.holder = holder;
    }
    @Override
    public final Object get() {
        // Example: id 0 returns configService, while ids 1, 2 or -1 all fall through to
        // perfService.
        switch (providerId) {
            case 0: {
                ConfigStore configService = holder.configService;
                Objects.requireNonNull(configService, "Cannot return null from a non-@Nullable @Provides method");
                return configService;
            }
            default: {
                Provider<PerfConfig> perfService = holder.perfService;
                Objects.requireNonNull(perfService, "Cannot return null from a non-@Nullable @Provides method");
                return perfService;
            }
        }
    }
}
