// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (not served): no server is
// reached, so every value is the default the app set from its defaults XML.
package remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import configstore.ConfigSnapshot;

public final class RemoteConfig {
    public final Context context;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final Cache defaultsCache = new Cache();
    public volatile RemoteConfigSettings settings;

    RemoteConfig(Context context) {
        this.context = context;
    }

    public String getString(String key) {
        ConfigSnapshot defaults = defaultsCache.snapshot;
        return defaults == null ? "" : defaults.configs.optString(key, "");
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    public long getLong(String key) {
        String value = getString(key);
        return value.isEmpty() ? 0L : Long.parseLong(value);
    }

    public double getDouble(String key) {
        String value = getString(key);
        return value.isEmpty() ? 0.0 : Double.parseDouble(value);
    }

    /** With no server to fetch from, nothing new is activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** Holds the defaults snapshot. */
    public static final class Cache {
        volatile ConfigSnapshot snapshot;

        public Task<ConfigSnapshot> put(ConfigSnapshot snapshot) {
            this.snapshot = snapshot;
            return Tasks.forResult(snapshot);
        }
    }
}
