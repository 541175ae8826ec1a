package androidx.activity.result;

import app.di.AppComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import provider.InstanceProvider;

/**
 * Makes the application component's scoped providers: each binding is built once, by its case in
 * AppComponent.SwitchingProvider, on first use.
 */
public final class d_2 {
    public static <T> InstanceProvider<T> c(AppComponent component, int id) {
        Provider<T> scoped = DoubleCheck.provider(new AppComponent.SwitchingProvider<T>(component, id));
        return scoped::get;
    }
}
