/*
 * Groups four dependencies fixed at construction, and the factories read them straight from its
 * fields. Nothing is checked here, so a null argument shows up only when a factory's get() reads
 * that field and throws NullPointerException.
 */
package di.providers;

import configsource.ConfigProvider;

import deferred.Provider;

import perf.PerfConfig;

import store.ConfigStore;

import tracing.TracerConfig;

/**
 * Holds the dependencies that the provider factories in this package hand out.
 */
public final class ProviderHolder {
    public final ConfigStore configService;

    public final Provider<TracerConfig> tracerProvider;

    public final ConfigProvider settingsService;

    public final Provider<PerfConfig> perfService;

    /**
     * The argument order differs from the field order: the settings service comes second and the
     * tracer provider third.
     */
    public ProviderHolder(
            ConfigStore configService,
            ConfigProvider settingsService,
            Provider<TracerConfig> tracerProvider,
            Provider<PerfConfig> perfService) {
        this.configService = configService;
        this.settingsService = settingsService;
        this.tracerProvider = tracerProvider;
        this.perfService = perfService;
    }
}
