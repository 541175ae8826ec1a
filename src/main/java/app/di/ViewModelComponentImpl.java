/*
 * Supplies fragment dependencies from five lazily built, cached providers, and forwards the
 * view-model factory lookup to the activity entry point it was given. Each inject method reads one
 * or more providers. Because every provider is wrapped in DoubleCheck, repeated injections within
 * one component share the same adapter, listener or snap helper. MoreInfoFragment is the
 * exception: it takes its controller from the app-wide component. The backup-agent, service,
 * broadcast-receiver, input-method-service and app-widget hooks do nothing.
 */
package app.di;

import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.LinearSnapHelper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.onboarding.OnboardingCarouselListener;
import app.subscriptions2.FontListAdapter;
import app.subscriptions2.SubscriptionInfoAdapter;
import app.ui.moreapps.MoreAppsAdapter;
import io.selvimex.android.moreapps.presentation.view.fragment.MoreAppsFragment;
import io.selvimex.fonts.moreinfo.presentation.view.fragment.MoreInfoFragment;
import io.selvimex.fonts.onboarding.presentation.view.fragment.OnboardingFragment;
import io.selvimex.fonts.melralia.presentation.view.fragment.MelraLiaFragment;

public final class ViewModelComponentImpl extends MainActivityBase {
    public final AppComponent singletonComponent;
    public final DefaultViewModelFactories.ActivityEntryPoint activityComponent;

    public javax.inject.Provider<MoreAppsAdapter> moreAppsProvider;
    public javax.inject.Provider<OnboardingCarouselListener> onboardingProvider;
    public javax.inject.Provider<SubscriptionInfoAdapter> subscriptionsProvider;
    public javax.inject.Provider<FontListAdapter> subscriptionsHelperProvider;
    public javax.inject.Provider<SnapHelper> layoutProvider;

    public ViewModelComponentImpl(
            AppComponent component,
            Object activityRetained,
            DefaultViewModelFactories.ActivityEntryPoint activityComponent) {
        singletonComponent = component;
        // The activityRetained argument is not stored.
        this.activityComponent = activityComponent;
        // SwitchingProvider needs no back reference here because none of the five objects it
        // builds takes constructor arguments.
        moreAppsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(0));
        onboardingProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(1));
        subscriptionsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(2));
        subscriptionsHelperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(3));
        layoutProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(4));
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Pure delegation, so the factory is whatever the entry point passed to the constructor
        // returns.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void injectBackupAgent() {
    }

    @Override
    public final void injectService() {
    }

    @Override
    public final void injectBroadcastReceiver() {
    }

    @Override
    public final void injectInputMethodService() {
    }

    @Override
    public final void inject(MoreAppsFragment moreAppsFragment) {
        // The adapter is cached per component, so two MoreAppsFragment instances injected here
        // would share one adapter.
        moreAppsFragment.moreAppsAdapter = moreAppsProvider.get();
    }

    @Override
    public final void injectOnboardingFragment(OnboardingFragment onboardingFragment) {
        onboardingFragment.onboardingCarouselListener = onboardingProvider.get();
    }

    @Override
    public final void injectMelraLiaFragment(MelraLiaFragment melraLiaFragment) {
        // Indices 2, 3 and 4 feed the three fields. The adapter here is the app.subscriptions2
        // FontListAdapter, not the one in fonts.ui.
        melraLiaFragment.infoAdapter = subscriptionsProvider.get();
        melraLiaFragment.adapter = subscriptionsHelperProvider.get();
        melraLiaFragment.infoSnapHelper = layoutProvider.get();
    }

    @Override
    public final void inject(MoreInfoFragment moreInfoFragment) {
        // Taken from the app-wide component rather than a local provider, so its lifetime follows
        // that component.
        moreInfoFragment.supportController = singletonComponent.supportController.get();
    }

    @Override
    public final void injectAppWidget() {
    }

    /**
     * Builds one of five argument-free objects for indices 0 to 4. Any other index throws
     * AssertionError on get.
     */
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
        public final int index;

        public SwitchingProvider(int index) {
            this.index = index;
        }

        @Override
        public final T get() {
            int i = this.index;
            switch (i) {
                case 0:
                    return (T) new MoreAppsAdapter();
                case 1:
                    return (T) new OnboardingCarouselListener();
                case 2:
                    return (T) new SubscriptionInfoAdapter();
                case 3:
                    return (T) new FontListAdapter();
                case 4:
                    return (T) new LinearSnapHelper();
                default:
                    throw new AssertionError(i);
            }
        }
    }
}
