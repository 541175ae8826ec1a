/*
 * Hands out the holder's ConfigProvider as the injected instance. Each get() checks it again and
 * throws NullPointerException if the holder was built with a null settings service.
 */
package di.providers;

import configsource.ConfigProvider;

import inject.InstanceProvider;

import java.util.Objects;

public final class ConfigProviderFactory implements InstanceProvider {
    public final ProviderHolder holder;
    public ConfigProviderFactory(ProviderHolder holder) {
        this.holder = holder;
    }
    @Override
    public final Object get() {
        ConfigProvider settingsService = this.holder.settingsService;
        Objects.requireNonNull(settingsService, "Cannot return null from a non-@Nullable @Provides method");
        return settingsService;
    }
}
