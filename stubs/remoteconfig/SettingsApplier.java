// Stand-in for Firebase Remote Config's settings task (not served): applies the settings.
package remoteconfig;

import java.util.concurrent.Callable;

public final class SettingsApplier implements Callable<Void> {
    private final RemoteConfig config;
    private final RemoteConfigSettings settings;

    public SettingsApplier(RemoteConfig config, RemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
