/*
 * Keeps the app-wide component and hands out builders: each activityBuilder call makes a new
 * ActivityComponentBuilder tied to this same instance, while viewModelBuilder returns the object
 * from one cached provider.
 */
package app.di;

public final class ActivityRetainedComponentImpl extends InjectedFragmentBase {
    public final AppComponent singletonComponent;

    public final ActivityRetainedComponentImpl self =
            this;

    public javax.inject.Provider builderProvider;

    public ActivityRetainedComponentImpl(AppComponent component) {
        singletonComponent = component;
        // DoubleCheck wraps the provider, so its object is created on the first get and the same
        // one is returned afterwards.
        builderProvider = dagger.internal.DoubleCheck.provider(new ViewModelComponentBuilderProvider<Object>());
    }

    @Override
    public final z9.a_2 activityBuilder() {
        return new ActivityComponentBuilder(singletonComponent, self);
    }

    @Override
    public final w9.a_2 viewModelBuilder() {
        return ((w9.a_2) builderProvider.get());
    }

    public static final class ViewModelComponentBuilderProvider<T> implements javax.inject.Provider<T> {
        @Override
        public final T get() {
            return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
        }
    }
}
