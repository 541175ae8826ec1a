/*
 * Supplies the screens' view models and the objects they depend on. One SwitchingProvider class
 * builds each of them on demand, choosing what to construct by an integer id. The constructor
 * wires one provider per binding. View model providers are stored bare, so every get() builds a
 * new instance. Every dependency provider is wrapped in DoubleCheck, so it is built at most once
 * per ViewModelComponent and then shared. getViewModelMap() exposes the ten view model providers
 * keyed by class name, and each get() reaches other bindings through this component or through the
 * AppComponent passed in.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import io.selvimex.android.moreapps.presentation.viewmodel.MoreAppsViewModel;
import io.selvimex.fonts.devmenu.presentation.viewmodel.DevMenuViewModel;
import io.selvimex.fonts.howto.presentation.viewmodel.HowToViewModel;
import io.selvimex.fonts.howtouse.presentation.viewmodel.HowToUseViewModel;
import io.selvimex.fonts.moreinfo.presentation.viewmodel.MoreInfoViewModel;
import io.selvimex.fonts.onboarding.presentation.viewmodel.OnboardingViewModel;
import io.selvimex.fonts.rateusnegative.presentation.viewmodel.RateUsNegativeViewModel;
import io.selvimex.fonts.root.presentation.view.viewmodel.RootViewModel;
import io.selvimex.fonts.melralia.presentation.viewmodel.MelraLiaViewModel;
import io.selvimex.fonts.success.presentation.viewmodel.SuccessViewModel;

import java.util.Collections;
import java.util.Map;

import devmenu.ItemData;
import howtouse.KeyboardState;
import howto.HowToData;
import app.setup.SetupStepFactory;
import app.setup.ResourceSetupStepFactory;
import app.popup.PopupController;
import app.popup.PopupControllerImpl;
import app.observable.ObservableState;
import moreapps.MoreAppsItemFactory;
import moreapps.MoreAppsItemFactoryImpl;
import appsrepository.MoreAppsRepository;
import appsrepository.MoreAppsRepositoryImpl;
import app.settings.SettingsState;
import app.support2.SupportRepository;
import app.support2.SupportRepositoryImpl;
import screenstate.ScreenViewModel;
import stepstorage.StepStorage;
import stepstorage.StepStorageImpl;
import onboarding.OnboardingStepper;
import onboarding.OnboardingStepperImpl;
import onboardingflow.OnboardingInteractor;
import onboardingflow.OnboardingInteractorImpl;
import app.rootnavmodel.RootNavViewModel;
import app.onboarding.OnboardingController;
import app.onboarding.OnboardingControllerImpl;
import carousel.InfoCarousel;
import statestore.SubscriptionsMainStateStore;
import statestore.SubscriptionsMainStateStoreImpl;
import staterepository.SubscriptionsMainStateRepository;
import staterepository.SubscriptionsMainStateRepositoryImpl;
import app.mapping.EntityMapper;
import app.purchase.PurchaseProduct;
import app.subscriptions.MelraLiaItem;
import billingrepository.BillingRepository;
import billingrepository.BillingRepositoryImpl;
import success.SuccessViewModel2;
import successstate.SuccessStateRepository;
import successstate.SuccessStateRepositoryImpl;
import kotlin.Unit;
import app.userinfo.UserInfoRepositoryImpl;
import userinfo.UserInfoBuilder;
import flow.bridge.StateFlowSource;
import flowstate.StateSource;
import billing.pricing.ProductPriceMapper;
import app.sync.SyncController;
import app.sync.SyncControllerImpl;

/**
 * Extends ViewModelComponentBase, so the view model map can be reached through that base type.
 */
public final class ViewModelComponent extends ViewModelComponentBase {
  /**
   * Cached ItemData (id 1). Every DevMenuViewModel built by this component receives this same
   * instance.
   */
  public javax.inject.Provider<ItemData> rateUsRepository;

  /**
   * Cached SyncControllerImpl (id 2), passed to DevMenuViewModel as its second argument.
   */
  public javax.inject.Provider<SyncController> rateUsInteractor;

  /**
   * Uncached (id 0). Each get() builds a new DevMenuViewModel from the two cached providers above.
   */
  public SwitchingProvider<DevMenuViewModel> devMenuViewModel;

  public javax.inject.Provider<KeyboardState> moreAppsRepository;

  public SwitchingProvider<HowToUseViewModel> howToUseViewModel;

  public javax.inject.Provider<HowToData> howToRepository;

  /**
   * Cached ResourceSetupStepFactory (id 8). Only PopupControllerImpl (id 7) reads it.
   */
  public javax.inject.Provider<SetupStepFactory> howToRepositoryProvider;

  public javax.inject.Provider<PopupController> howToStateRepository;

  public SwitchingProvider<HowToViewModel> howToViewModel;

  public javax.inject.Provider<ObservableState> moreAppsRepositoryProvider;

  public javax.inject.Provider<MoreAppsItemFactory> moreAppsRepositoryBinding;

  /**
   * Cached MoreAppsRepositoryImpl (id 11), which depends on the MoreAppsItemFactory held in
   * moreAppsRepositoryBinding (id 12).
   */
  public javax.inject.Provider<MoreAppsRepository> moreAppsStore;

  public SwitchingProvider<MoreAppsViewModel> moreAppsViewModel;

  public javax.inject.Provider<SettingsState> moreInfoRepository;

  public javax.inject.Provider<SupportRepository> moreInfoStore;

  public SwitchingProvider<MoreInfoViewModel> moreInfoViewModel;

  public javax.inject.Provider<ScreenViewModel> onboardingStateRepository;

  public javax.inject.Provider<StepStorage> onboardingStateStore;

  public javax.inject.Provider<OnboardingStepper> onboardingRepository;

  /**
   * Cached OnboardingInteractorImpl (id 18). It is the top of a chain that pulls id 19 and then id
   * 20.
   */
  public javax.inject.Provider<OnboardingInteractor> onboardingStateWatcher;

  public SwitchingProvider<OnboardingViewModel> onboardingViewModel;

  public SwitchingProvider<RateUsNegativeViewModel> rateUsNegativeViewModel;

  public javax.inject.Provider<RootNavViewModel> rootStateRepository;

  public javax.inject.Provider<OnboardingController> rootStateStore;

  public SwitchingProvider<RootViewModel> rootViewModel;

  public javax.inject.Provider<InfoCarousel> melraLiaRepository;

  public javax.inject.Provider<SubscriptionsMainStateStore> melraLiaStateStore;

  public javax.inject.Provider<SubscriptionsMainStateRepository> melraLiaStateRepository;

  /**
   * Holds a ProductPriceMapper (id 30). It is separate from appComponent.purchasesRepository,
   * which case 27 also uses.
   */
  public javax.inject.Provider<EntityMapper<PurchaseProduct, MelraLiaItem>> purchasesRepository;

  /**
   * Cached BillingRepositoryImpl (id 27), used by MelraLiaViewModel. It is separate from
   * appComponent.supportController.
   */
  public javax.inject.Provider<BillingRepository> supportController;

  public SwitchingProvider<MelraLiaViewModel> melraLiaViewModel;

  public javax.inject.Provider<SuccessViewModel2> successRepository;

  public javax.inject.Provider<SuccessStateRepository> successStateRepository;

  public SwitchingProvider<SuccessViewModel> successViewModel;

  /**
   * Only assigns fields and never calls get(), so the order of assignments does not matter. For
   * example, id 7 reads howToRepositoryProvider (id 8) only when its own get() first runs, long
   * after the constructor has finished. Every field must be assigned before any provider is asked
   * for an object.
   */
  public ViewModelComponent(AppComponent appComponentParam,
      Object activityRetainedComponentImplParam) {
    // DoubleCheck.provider stores the first get() result. Later calls return that same ItemData
    // and do not run case 1 again.
    this.rateUsRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentParam, this, 1));
    this.rateUsInteractor = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentParam, this, 2));
    // Left unwrapped, so every lookup through the view model map yields a new DevMenuViewModel
    // that shares the cached dependencies.
    this.devMenuViewModel = new SwitchingProvider<>(appComponentParam, this, 0);
    this.moreAppsRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentParam, this, 4));
    this.howToUseViewModel = new SwitchingProvider<>(appComponentParam, this, 3);
    this.howToRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentParam, this, 6));
    this.howToRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentParam, this, 8));
    // Needs id 8 at get() time, and id 8 is wired on the previous line. Wiring id 8 later in the
    // constructor would also work, as long as it happens before the first get().
    this.howToStateRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentParam, this, 7));
    this.howToViewModel = new SwitchingProvider<>(appComponentParam, this, 5);
    this.moreAppsRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentParam, this, 10));
    this.moreAppsRepositoryBinding = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentParam, this, 12));
    this.moreAppsStore = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentParam, this, 11));
    this.moreAppsViewModel = new SwitchingProvider<>(appComponentParam, this, 9);
    this.moreInfoRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentParam, this, 14));
    this.moreInfoStore = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentParam, this, 15));
    this.moreInfoViewModel = new SwitchingProvider<>(appComponentParam, this, 13);
    this.onboardingStateRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentParam, this, 17));
    this.onboardingStateStore = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentParam, this, 20));
    this.onboardingRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentParam, this, 19));
    this.onboardingStateWatcher = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentParam, this, 18));
    this.onboardingViewModel = new SwitchingProvider<>(appComponentParam, this, 16);
    this.rateUsNegativeViewModel = new SwitchingProvider<>(appComponentParam, this, 21);
    this.rootStateRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentParam, this, 23));
    this.rootStateStore = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentParam, this, 24));
    this.rootViewModel = new SwitchingProvider<>(appComponentParam, this, 22);
    this.melraLiaRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentParam, this, 26));
    this.melraLiaStateStore = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentParam, this, 29));
    this.melraLiaStateRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentParam, this, 28));
    // The id must match the field's declared type. Id 30 yields the ProductPriceMapper that this
    // field's EntityMapper type expects.
    this.purchasesRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentParam, this, 30));
    this.supportController = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentParam, this, 27));
    this.melraLiaViewModel = new SwitchingProvider<>(appComponentParam, this, 25);
    this.successRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentParam, this, 32));
    this.successStateRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponentParam, this, 33));
    this.successViewModel = new SwitchingProvider<>(appComponentParam, this, 31);
  }

  /**
   * Builds a new LinkedHashMap on each call, so entries keep the order below, and returns an
   * unmodifiable wrapper around it. The provider objects inside are the same fields on every call.
   * Example: looking up the key that ends in HowToViewModel returns howToViewModel, whose get()
   * runs case 5.
   */
  @Override
  public final Map<String, javax.inject.Provider<ViewModel>> getViewModelMap() {
    // Raw Map and LinkedHashMap let the typed SwitchingProvider fields be stored as
    // Provider<ViewModel> values without generic casts.
    java.util.Map builder = new java.util.LinkedHashMap();
    // Keys are fully qualified class names, matching the imported view model classes exactly. A
    // changed package or class name needs a matching key here.
    builder.put("io.selvimex.fonts.devmenu.presentation.viewmodel.DevMenuViewModel", devMenuViewModel);
    builder.put("io.selvimex.fonts.howtouse.presentation.viewmodel.HowToUseViewModel", howToUseViewModel);
    builder.put("io.selvimex.fonts.howto.presentation.viewmodel.HowToViewModel", howToViewModel);
    builder.put("io.selvimex.android.moreapps.presentation.viewmodel.MoreAppsViewModel", moreAppsViewModel);
    builder.put("io.selvimex.fonts.moreinfo.presentation.viewmodel.MoreInfoViewModel", moreInfoViewModel);
    builder.put("io.selvimex.fonts.onboarding.presentation.viewmodel.OnboardingViewModel", onboardingViewModel);
    builder.put("io.selvimex.fonts.rateusnegative.presentation.viewmodel.RateUsNegativeViewModel", rateUsNegativeViewModel);
    builder.put("io.selvimex.fonts.root.presentation.view.viewmodel.RootViewModel", rootViewModel);
    builder.put("io.selvimex.fonts.melralia.presentation.viewmodel.MelraLiaViewModel", melraLiaViewModel);
    builder.put("io.selvimex.fonts.success.presentation.viewmodel.SuccessViewModel", successViewModel);
    // The wrapper does not copy builder. Since builder is local to this call, no one else can
    // change the map that is returned.
    return builder.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(builder);
  }

  /**
   * A single provider class serves every binding, ids 0 through 33. The id fixed at construction
   * picks a case in get(). The two component references let that case reach view-model-scoped and
   * app-wide dependencies.
   */
  public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
    public final AppComponent appComponent;

    public final ViewModelComponent viewModelComponent;

    /**
     * Selects the case in get(). Any value other than 0 to 33 makes get() throw AssertionError.
     */
    public final int id;

    public SwitchingProvider(AppComponent appComponent, ViewModelComponent viewModelComponent, int id) {
      this.appComponent = appComponent;
      this.viewModelComponent = viewModelComponent;
      this.id = id;
    }

    /**
     * Casts the new object to T unchecked. Correctness relies on the id in the constructor
     * matching the field's type; for example, howToRepository, a Provider<HowToData>, must be
     * created with id 6.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (id) {
        case 0: // io.selvimex.fonts.devmenu.presentation.viewmodel.DevMenuViewModel 
        // Both arguments come from cached providers, so repeated DevMenuViewModels share one
        // ItemData and one SyncControllerImpl.
        return (T) new DevMenuViewModel(viewModelComponent.rateUsRepository.get(), viewModelComponent.rateUsInteractor.get());

        case 1: // devmenu.ItemData 
        return (T) new ItemData();

        case 2: // app.sync.SyncController 
        // Mixes app-level provider fields, read through get(), with static AppComponent provide
        // helpers. Java evaluates the arguments left to right, so the input method emitter is
        // resolved first.
        return (T) new SyncControllerImpl(appComponent.inputMethodServiceEmitter.get(), AppComponent.provideFontStore(appComponent), AppComponent.provideRemoteConfigStore(appComponent), AppComponent.provideFontRepository(appComponent), appComponent.appStartStore.get());

        case 3: // io.selvimex.fonts.howtouse.presentation.viewmodel.HowToUseViewModel 
        return (T) new HowToUseViewModel(viewModelComponent.moreAppsRepository.get());

        case 4: // howtouse.KeyboardState 
        return (T) new KeyboardState();

        case 5: // io.selvimex.fonts.howto.presentation.viewmodel.HowToViewModel 
        // Example: the first get() runs case 6 once for HowToData, then case 7 once, which itself
        // runs case 8. A second get() builds a new HowToViewModel that receives the same HowToData
        // and PopupControllerImpl.
        return (T) new HowToViewModel(viewModelComponent.howToRepository.get(), viewModelComponent.howToStateRepository.get());

        case 6: // howto.HowToData 
        return (T) new HowToData();

        case 7: // app.popup.PopupController 
        // The SetupStepFactory comes from this component (id 8). The local store, font repository,
        // analytics, font store and input method watcher all come from the app component.
        return (T) new PopupControllerImpl(AppComponent.provideLocalStore(appComponent), AppComponent.provideFontRepository(appComponent), viewModelComponent.howToRepositoryProvider.get(), AppComponent.provideAnalytics(appComponent), AppComponent.provideFontStore(appComponent), appComponent.inputMethodStateWatcher.get());

        case 8: // app.setup.SetupStepFactory 
        return (T) new ResourceSetupStepFactory(appComponent.resources.get());

        case 9: // io.selvimex.android.moreapps.presentation.viewmodel.MoreAppsViewModel 
        // Both dependencies are cached: ObservableState (id 10) and MoreAppsRepositoryImpl (id 11,
        // via id 12).
        return (T) new MoreAppsViewModel(viewModelComponent.moreAppsRepositoryProvider.get(), viewModelComponent.moreAppsStore.get());

        case 10: // app.observable.ObservableState 
        return (T) new ObservableState();

        case 11: // appsrepository.MoreAppsRepository 
        return (T) new MoreAppsRepositoryImpl(viewModelComponent.moreAppsRepositoryBinding.get());

        case 12: // moreapps.MoreAppsItemFactory 
        // Receives the application context from the app module.
        return (T) new MoreAppsItemFactoryImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

        case 13: // io.selvimex.fonts.moreinfo.presentation.viewmodel.MoreInfoViewModel 
        return (T) new MoreInfoViewModel(viewModelComponent.moreInfoRepository.get(), viewModelComponent.moreInfoStore.get());

        case 14: // app.settings.SettingsState 
        return (T) new SettingsState();

        case 15: // app.support2.SupportRepository 
        // Here appComponent.supportController is the app-level binding, not this component's
        // supportController field (id 27).
        return (T) new SupportRepositoryImpl(appComponent.subscriptionWatcher.get(), appComponent.supportController.get(), AppComponent.provideFontStore(appComponent));

        case 16: // io.selvimex.fonts.onboarding.presentation.viewmodel.OnboardingViewModel 
        // The interactor passed second pulls OnboardingStepper (19), which pulls StepStorage (20).
        // Because all three are cached, repeated OnboardingViewModels share one chain.
        return (T) new OnboardingViewModel(viewModelComponent.onboardingStateRepository.get(), viewModelComponent.onboardingStateWatcher.get());

        case 17: // screenstate.ScreenViewModel 
        return (T) new ScreenViewModel();

        case 18: // onboardingflow.OnboardingInteractor 
        return (T) new OnboardingInteractorImpl(viewModelComponent.onboardingRepository.get(), AppComponent.provideLocalStore(appComponent), AppComponent.provideFontRepository(appComponent), AppComponent.provideAnalytics(appComponent));

        case 19: // onboarding.OnboardingStepper 
        // Takes the application context and the cached StepStorage (id 20).
        return (T) new OnboardingStepperImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), viewModelComponent.onboardingStateStore.get());

        case 20: // stepstorage.StepStorage 
        return (T) new StepStorageImpl();

        case 21: // io.selvimex.fonts.rateusnegative.presentation.viewmodel.RateUsNegativeViewModel 
        // Has no dependencies, so each get() simply builds a new instance.
        return (T) new RateUsNegativeViewModel();

        case 22: // io.selvimex.fonts.root.presentation.view.viewmodel.RootViewModel 
        // Both dependencies are cached, so all RootViewModels from this component share one
        // RootNavViewModel (23) and one OnboardingControllerImpl (24).
        return (T) new RootViewModel(viewModelComponent.rootStateRepository.get(), viewModelComponent.rootStateStore.get());

        case 23: // rootnav.RootNavViewModel 
        return (T) new RootNavViewModel();

        case 24: // app.onboarding.OnboardingController 
        // UserInfoRepositoryImpl and its UserInfoBuilder are built inline, without caching of
        // their own. Because id 24 is wrapped in DoubleCheck, they are still created only once per
        // ViewModelComponent.
        return (T) new OnboardingControllerImpl(appComponent.billingPurchaseWatcher.get(), appComponent.billingPurchaseCompletedWatcher.get(), AppComponent.provideRemoteConfigStore(appComponent), AppComponent.provideLocalStore(appComponent), new UserInfoRepositoryImpl(appComponent.resources.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.anonymousApi.get(), new UserInfoBuilder(appComponent.preferencesStore.get())), AppComponent.provideAnalytics(appComponent), appComponent.purchasesRepository.get(), AppComponent.provideFontRepository(appComponent), appComponent.appStartStore.get(), AppComponent.provideFontStore(appComponent));

        case 25: // io.selvimex.fonts.melralia.presentation.viewmodel.MelraLiaViewModel 
        // The second argument is this component's cached BillingRepositoryImpl (id 27), read
        // through its supportController field.
        return (T) new MelraLiaViewModel(viewModelComponent.melraLiaRepository.get(), viewModelComponent.supportController.get());

        case 26: // carousel.InfoCarousel 
        return (T) new InfoCarousel();

        case 27: // billingrepository.BillingRepository 
        // Uses two different purchasesRepository values. The app component's comes third, and this
        // component's ProductPriceMapper (id 30) comes last as the EntityMapper. Resolving the
        // arguments also runs id 28, which runs id 29, on first use.
        return (T) new BillingRepositoryImpl(appComponent.purchasesWatcher.get(), appComponent.subscriptionWatcher.get(), appComponent.purchasesRepository.get(), AppComponent.provideAnalytics(appComponent), viewModelComponent.melraLiaStateRepository.get(), AppComponent.provideFontRepository(appComponent), AppComponent.provideSettingsStore(appComponent), AppComponent.provideFontStore(appComponent), viewModelComponent.purchasesRepository.get());

        case 28: // staterepository.SubscriptionsMainStateRepository 
        // Takes the application context and the cached SubscriptionsMainStateStoreImpl (id 29).
        return (T) new SubscriptionsMainStateRepositoryImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), viewModelComponent.melraLiaStateStore.get());

        case 29: // statestore.SubscriptionsMainStateStore 
        return (T) new SubscriptionsMainStateStoreImpl();

        case 30: // app.mapping.EntityMapper<app.purchase.PurchaseProduct, app.subscriptions.MelraLiaItem> 
        // ProductPriceMapper is bound here as EntityMapper<PurchaseProduct, MelraLiaItem>.
        return (T) new ProductPriceMapper(appComponent.resources.get());

        case 31: // io.selvimex.fonts.success.presentation.viewmodel.SuccessViewModel 
        // Both arguments are cached: SuccessViewModel2 (id 32) and SuccessStateRepositoryImpl (id
        // 33).
        return (T) new SuccessViewModel(viewModelComponent.successRepository.get(), viewModelComponent.successStateRepository.get());

        case 32: // success.SuccessViewModel2 
        return (T) new SuccessViewModel2();

        case 33: // successstate.SuccessStateRepository 
        {
          // The braces scope these locals to this case. The input method watcher is fetched first
          // but passed second, after the subscription watcher.
          StateFlowSource<Unit> inputMethodStateWatcher = appComponent.inputMethodStateWatcher.get();
          StateSource<Boolean> subscriptionStateWatcher = appComponent.subscriptionWatcher.get();
          return (T) new SuccessStateRepositoryImpl(subscriptionStateWatcher, inputMethodStateWatcher, AppComponent.provideFontRepository(appComponent), AppComponent.provideAnalytics(appComponent));
        }

        // Runs only for an id outside 0 to 33. No constructor call in this class passes such an
        // id.
        default: throw new AssertionError(id);
      }
    }
  }
}
