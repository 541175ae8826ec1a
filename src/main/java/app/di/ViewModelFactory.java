package app.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

import app.onboarding.OnboardingControllerImpl;
import app.rootnavmodel.RootNavViewModel;
import app.userinfo.UserInfoRepositoryImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import io.selvimex.fonts.root.presentation.view.viewmodel.RootViewModel;
import userinfo.UserInfoBuilder;

import javax.inject.Provider;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The factory behind the screens' view models: each is built by the view model component's
 * provider registered under its class name.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Map<String, Provider<ViewModel>> viewModels;

    public ViewModelFactory(AppComponent component) {
        // Until every screen's view model is built, the launcher's is bound here as
        // ViewModelComponent cases 22 to 24 build it.
        viewModels = new HashMap<>();
        viewModels.put(RootViewModel.class.getName(), () -> new RootViewModel(new RootNavViewModel(), new OnboardingControllerImpl(component.billingPurchaseWatcher.get(), component.billingPurchaseCompletedWatcher.get(), AppComponent.provideRemoteConfigStore(component), AppComponent.provideLocalStore(component), new UserInfoRepositoryImpl(component.resources.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.anonymousApi.get(), new UserInfoBuilder(component.preferencesStore.get())), AppComponent.provideAnalytics(component), component.purchasesRepository.get(), AppComponent.provideFontRepository(component), component.appStartStore.get(), AppComponent.provideFontStore(component))));
    }

    public static ViewModelFactory of(Application application) {
        return new ViewModelFactory((AppComponent) ((GeneratedComponentManager<?>) application).generatedComponent());
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        final Provider<ViewModel> provider = viewModels.get(modelClass.getName());
        if (provider == null) {
            throw new IllegalArgumentException("No view model is bound for " + modelClass.getName());
        }
        return (T) provider.get();
    }
}
