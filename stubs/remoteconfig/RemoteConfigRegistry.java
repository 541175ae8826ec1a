// Stand-in for Firebase Remote Config's per-namespace registry (not served).
package remoteconfig;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigRegistry {
    private final Context context;
    private final Map<String, RemoteConfig> configs = new HashMap<>();

    public RemoteConfigRegistry(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfig forNamespace(String namespace) {
        RemoteConfig config = configs.get(namespace);
        if (config == null) {
            // Built from the context alone; Firebase wires in fetching and storage.
            config = new RemoteConfig(context);
            configs.put(namespace, config);
        }
        return config;
    }
}
