// Stand-in for Firebase's app instance (com.google.firebase.FirebaseApp; not served): hands out
// the one component of each kind for this application.
package appinstance;

import android.app.ActivityThread;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import remoteconfig.RemoteConfigRegistry;

public final class AppInstance {
    private static AppInstance instance;

    public final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private AppInstance(Context context) {
        this.context = context;
        components.put(RemoteConfigRegistry.class, new RemoteConfigRegistry(context));
    }

    public static synchronized AppInstance getDefault() {
        if (instance == null) {
            instance = new AppInstance(ActivityThread.currentApplication());
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T getComponent(Class<T> type) {
        return (T) components.get(type);
    }
}
