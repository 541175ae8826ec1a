/*
 * Builds and wires the app's object graph by hand. Every binding field holds a provider created
 * with its own index, and SwitchingProvider.get() turns that index into a new object, pulling in
 * dependencies through the other fields' get(). Data flows upward from the two preference files
 * (cases 3 to 5) into stores, the two HTTP client stacks, the purchases repository and the support
 * setup, while the remote-config case reads its defaults from a bundled XML resource. The inject
 * methods hand finished objects to the application, receiver, messaging service and root activity,
 * and the static provide methods build fresh wrappers on each call. Every field must be assigned
 * before any get() runs.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.selvimex.android.purchases.data.entities.api.PurchaseRequest;
import io.selvimex.android.purchases.data.entities.api.ReceiptRequest;
import io.selvimex.android.billing.lifecycle.BillingClientLifecycle;
import io.selvimex.android.support.SupportController;
import io.selvimex.fonts.messaging.presentation.service.MessagingService;
import io.selvimex.fonts.presentation.app.FontsApplication;
import io.selvimex.fonts.root.presentation.view.activity.RootActivity;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import adapters.ResultAdapter;
import analytics.AnalyticsRepositoryImpl;
import analytics.AnalyticsTracker;
import analytics.AnalyticsTrackerImpl;
import io.selvimex.android.auth.data.api.AuthApi;
import io.selvimex.android.userinfo.data.api.UserInfoApi;
import appinstance.AppInstance;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import appmodule.ApplicationModule;
import settings.AppSettings;
import userinfo.UserInfoBuilder;
import app.review.LaunchTracker;
import app.review.PrefsLaunchTracker;
import app.storage.PrefsLaunchStore;
import auth.AuthTokenStore;
import billing2.BillingPurchase;
import billing2.BillingPurchaseCompleted;
import billingerror.BillingErrorMapper;
import billingflow.BillingPurchaseCompletedWatcher;
import billingflow.BillingPurchaseWatcher;
import billingupdate.BillingUpdateStore;
import channel.MessageChannel;
import channels.ChannelFactory;
import config.RemoteConfigSettingsBuilder;
import configstore.ConfigSnapshot;
import continuation.TaskContinuations;
import retrofit2.converter.gson.GsonConverterFactory;
import cookies.CookieSource;
import cookies.DelegatingCookieSource;
import cookies2.CookieStoreImpl;
import app.device.DeviceIdProvider;
import device.PreferencesRepositoryImpl;
import app.dialog4.DestinationResolver;
import dialog.DialogManager;
import app.dialogs.DialogCatalog;
import app.dialogs.DialogFactoryImpl;
import dialog.DialogController;
import dialog.DialogStore;
import app.dialogs.DialogParamsFactory;
import app.dialogs.ResourceDialogCatalog;
import flow.FlowEmitter;
import flow.bridge.StateFlowSource;
import flowstate.StateSource;
import fonts.KeyboardFontRepository;
import fonts.KeyboardFontRepositoryImpl;
import imeservice.InputMethodServiceWatcherImpl;
import imeservicestate.InputMethodServiceEmitterImpl;
import imestate.InputMethodStateEmitterImpl;
import app.keyboard.status.ImeStatus;
import app.keyboard.status.ImeStatusImpl;
import app.inputmethod.InputMethodStateReceiver;
import inputmethodstate.InputMethodStateInteractor;
import app.interceptors.AppHeadersInterceptor;
import app.interceptors.AuthInterceptor;
import app.interceptors.CookieSaveInterceptor;
import keyboardprefs.PreferenceStoreAdapter;
import app.keyboard.settings.SettingsStore;
import keyboardsettings.SettingsStoreImpl;
import locale.LocaleSettings;
import locale.LocaleSettingsStore;
import app.mapping.EntityMapper;
import mappers.IntegerMapper;
import messaginginteractor.MessagingInteractor;
import navigation.Navigator;
import navigation.Router;
import nullcheck.NullChecks;
import gardario.GardaRioImpl;
import gardario.PaywallStore;
import app.device.DevicePrefs;
import javax.inject.Provider;
import provider.InstanceProvider;
import dagger.internal.DoubleCheck;
import app.purchase.LoadState;
import billing.PeriodDurationMapper;
import purchasemapping.PaywallMapper;
import purchasemapping.ProductMapper;
import purchases.PurchasesWatcher;
import purchases.SubscriptionWatcher;
import purchases.TrialWatcher;
import rateus.RateUsStore;
import rateus.RateUsStoreImpl;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigRegistry;
import remoteconfig.RemoteConfigSettings;
import remoteconfig.SettingsApplier;
import selnodex.callbacks.SelnodexService;
import selnodex.callbacks.PurchasesRepositoryImpl;
import rest.RestClient;
import kotlin.Unit;
import settings.store.LanguageFontStore;
import settings.store.PreferenceLanguageFontStore;
import app.state.LazyStateProvider;
import app.state.SecondaryStateProvider;
import app.storage2.PreferenceStore;
import app.storage2.SharedPreferencesStore;
import app.store.FalseFlagStore;
import app.store.TrueFlagStore;
import app.store.ValueStore;
import support.SupportSetup;
import support.SupportSetupImpl;
import com.google.android.gms.tasks.Tasks;
import throttle.Throttle;
import throttle.ThrottleImpl;

/**
 * Hand-wired object graph. Each field is an Provider whose integer index selects the case
 * in SwitchingProvider.get() that builds it.
 */
public final class AppComponent extends ComponentBase {
    /**
     * Source of the application Context; every case that needs a Context passes this module to
     * ApplicationModule.provideContext instead of keeping its own copy.
     */
    public final ApplicationContextModule appModule;
    /**
     * Self reference handed to NavigatorImpl and RouterImpl, so each new navigator or router
     * reaches this same graph.
     */
    public final AppComponent component = this;
    /**
     * Watcher and emitter fields come in pairs: each emitter case (0, 20, 22, 24, 34, 36, 38)
     * builds its object around the matching watcher field's get(), so an emitter and its watcher
     * share one underlying object only if that watcher provider hands out the same instance each
     * time.
     */
    public InstanceProvider<StateFlowSource<Unit>> inputMethodStateWatcher;
    public InstanceProvider<FlowEmitter<Unit>> inputMethodStateEmitter;
    /**
     * The plain file (case 4) and the encrypted file (case 5) are read only by case 3, which
     * combines them into preferencesStore.
     */
    public InstanceProvider<SharedPreferences> sharedPreferences;
    public InstanceProvider<SharedPreferences> encryptedSharedPreferences;
    public InstanceProvider<PreferenceStore> preferencesStore;
    public InstanceProvider<Interceptor> httpLoggingInterceptor;
    public InstanceProvider<Interceptor> apiHeadersInterceptor;
    public InstanceProvider<Interceptor> httpLoggingInterceptorForCookies;
    public InstanceProvider<Interceptor> receivedCookiesInterceptor;
    /**
     * apiOkHttpClient adds the API headers and cookie saving, and authOkHttpClient adds the API
     * headers and the auth interceptor. AuthApi (api) is served over the first client and
     * UserInfoApi (anonymousApi) over the second.
     */
    public InstanceProvider<OkHttpClient> apiOkHttpClient;
    public InstanceProvider<GsonConverterFactory> gsonConverterFactory;
    public InstanceProvider<RestClient> apiRetrofit;
    public InstanceProvider<AuthApi> api;
    public InstanceProvider<Interceptor> authInterceptor;
    public InstanceProvider<OkHttpClient> authOkHttpClient;
    public InstanceProvider<RestClient> anonymousApiRetrofit;
    public InstanceProvider<UserInfoApi> anonymousApi;
    public InstanceProvider<PaywallStore> purchasesStore;
    public InstanceProvider<StateSource<LoadState>> purchasesWatcher;
    public InstanceProvider<FlowEmitter<LoadState>> purchasesStateEmitter;
    public InstanceProvider<StateSource<Boolean>> subscriptionWatcher;
    public InstanceProvider<FlowEmitter<Boolean>> subscriptionStateEmitter;
    public InstanceProvider<StateSource<Boolean>> trialWatcher;
    public InstanceProvider<FlowEmitter<Boolean>> trialStateEmitter;
    public InstanceProvider<MessageChannel<ReceiptRequest>> sendReceiptChannel;
    public InstanceProvider<MessageChannel<PurchaseRequest>> sendPurchaseChannel;
    public InstanceProvider<SelnodexService> purchasesRepository;
    public InstanceProvider<SupportController> supportController;
    public InstanceProvider<SupportSetup> supportRepository;
    public InstanceProvider<Resources> resources;
    public InstanceProvider<DialogCatalog> dialogsUiFactory;
    public InstanceProvider<DestinationResolver> dialogParamsFactory;
    public InstanceProvider<DialogManager> dialogParamsStore;
    public InstanceProvider<StateFlowSource<BillingPurchase>> billingPurchaseWatcher;
    public InstanceProvider<FlowEmitter<BillingPurchase>> billingPurchaseEmitter;
    public InstanceProvider<StateFlowSource<BillingPurchaseCompleted>> billingPurchaseCompletedWatcher;
    public InstanceProvider<FlowEmitter<BillingPurchaseCompleted>> billingPurchaseCompletedEmitter;
    public InstanceProvider<BillingClientLifecycle> billingClientLifecycle;
    public InstanceProvider<StateFlowSource<Unit>> inputMethodServiceWatcher;
    public InstanceProvider<FlowEmitter<Unit>> inputMethodServiceEmitter;
    public InstanceProvider<RemoteConfig> remoteConfig;
    public InstanceProvider<EntityMapper<Integer, Integer>> entityMapper;
    public InstanceProvider<Gson> gson;
    public InstanceProvider<LanguageFontStore> inputMethodServiceStateStore;
    public InstanceProvider<LocaleSettings> inputMethodServiceStore;
    public InstanceProvider<RateUsStore> rateUsStore;
    public InstanceProvider<Throttle> rateUsChecker;
    public InstanceProvider<LaunchTracker> appStartStore;

    // Each binding is served by a provider keyed with its index in SwitchingProvider.get()
    public AppComponent(ApplicationContextModule appModule) {
        this.appModule = appModule;
        // No case runs during these assignments, so their order does not affect building. Each
        // case reads other fields only at get() time, so a get() made before this constructor
        // returns could reach a field that is still null.
        inputMethodStateWatcher = androidx.activity.result.d_2.c(this, 1);
        inputMethodStateEmitter = androidx.activity.result.d_2.c(this, 0);
        sharedPreferences = androidx.activity.result.d_2.c(this, 4);
        encryptedSharedPreferences = androidx.activity.result.d_2.c(this, 5);
        preferencesStore = androidx.activity.result.d_2.c(this, 3);
        httpLoggingInterceptor = androidx.activity.result.d_2.c(this, 10);
        apiHeadersInterceptor = androidx.activity.result.d_2.c(this, 11);
        httpLoggingInterceptorForCookies = androidx.activity.result.d_2.c(this, 16);
        receivedCookiesInterceptor = androidx.activity.result.d_2.c(this, 17);
        apiOkHttpClient = androidx.activity.result.d_2.c(this, 15);
        gsonConverterFactory = androidx.activity.result.d_2.c(this, 18);
        apiRetrofit = androidx.activity.result.d_2.c(this, 14);
        api = androidx.activity.result.d_2.c(this, 13);
        authInterceptor = androidx.activity.result.d_2.c(this, 12);
        authOkHttpClient = androidx.activity.result.d_2.c(this, 9);
        anonymousApiRetrofit = androidx.activity.result.d_2.c(this, 8);
        anonymousApi = androidx.activity.result.d_2.c(this, 7);
        purchasesStore = androidx.activity.result.d_2.c(this, 19);
        purchasesWatcher = androidx.activity.result.d_2.c(this, 21);
        purchasesStateEmitter = androidx.activity.result.d_2.c(this, 20);
        subscriptionWatcher = androidx.activity.result.d_2.c(this, 23);
        subscriptionStateEmitter = androidx.activity.result.d_2.c(this, 22);
        trialWatcher = androidx.activity.result.d_2.c(this, 25);
        trialStateEmitter = androidx.activity.result.d_2.c(this, 24);
        sendReceiptChannel = androidx.activity.result.d_2.c(this, 26);
        sendPurchaseChannel = androidx.activity.result.d_2.c(this, 27);
        purchasesRepository = androidx.activity.result.d_2.c(this, 6);
        supportController = androidx.activity.result.d_2.c(this, 28);
        supportRepository = androidx.activity.result.d_2.c(this, 2);
        resources = androidx.activity.result.d_2.c(this, 31);
        dialogsUiFactory = androidx.activity.result.d_2.c(this, 30);
        dialogParamsFactory = androidx.activity.result.d_2.c(this, 32);
        dialogParamsStore = androidx.activity.result.d_2.c(this, 29);
        billingPurchaseWatcher = androidx.activity.result.d_2.c(this, 35);
        billingPurchaseEmitter = androidx.activity.result.d_2.c(this, 34);
        billingPurchaseCompletedWatcher = androidx.activity.result.d_2.c(this, 37);
        billingPurchaseCompletedEmitter = androidx.activity.result.d_2.c(this, 36);
        billingClientLifecycle = androidx.activity.result.d_2.c(this, 33);
        inputMethodServiceWatcher = androidx.activity.result.d_2.c(this, 39);
        inputMethodServiceEmitter = androidx.activity.result.d_2.c(this, 38);
        remoteConfig = androidx.activity.result.d_2.c(this, 40);
        entityMapper = androidx.activity.result.d_2.c(this, 41);
        gson = androidx.activity.result.d_2.c(this, 42);
        inputMethodServiceStateStore = androidx.activity.result.d_2.c(this, 44);
        inputMethodServiceStore = androidx.activity.result.d_2.c(this, 43);
        rateUsStore = androidx.activity.result.d_2.c(this, 46);
        rateUsChecker = androidx.activity.result.d_2.c(this, 45);
        appStartStore = androidx.activity.result.d_2.c(this, 47);
    }

    /**
     * Holds only the id and the component. get() builds a new object on every call, so any sharing
     * of instances between callers has to come from how the component's fields hold these
     * providers.
     */
    public static final class SwitchingProvider<T> implements InstanceProvider<T> {
        public final int providerId;
        public final AppComponent appComponent;

        public SwitchingProvider(final AppComponent appComponent, final int id) {
            this.appComponent = appComponent;
            this.providerId = id;
        }

        @SuppressWarnings("unchecked")
		@Override
        public final T get() {
            // Ids match the field assignments in the constructor. A new binding needs an unused
            // id, a case here and a field assigned with that id; an id with no case reaches the
            // default branch, which throws AssertionError carrying the id.
            switch (providerId) {
                case 0:
 {
                    // Wraps the input-method state watcher of case 1 in a ResultAdapter;
                    // inject(InputMethodStateReceiver) reaches this emitter.
                    final StateFlowSource<Unit> watcher = appComponent.inputMethodStateWatcher.get();
                    NullChecks.checkArgumentNotNull(watcher, "watcher");
                    return (T) new ResultAdapter(watcher);
                }
                case 1:
 return (T) new InputMethodStateEmitterImpl();
                case 2:
 {
                    // Support setup sits at the top of a long chain. purchasesRepository (case 6)
                    // pulls in UserInfoApi, which needs authOkHttpClient and the auth interceptor,
                    // and through AuthApi the second client and its cookie interceptor. A build
                    // here therefore constructs most of the network stack.
                    final Context context = ApplicationModule.provideContext(appComponent.appModule);
                    // provideFontStore returns a new PreferencesRepositoryImpl, used here as the
                    // DeviceIdProvider, and provideAnalytics returns a new tracker; neither goes
                    // through a field provider.
                    final DeviceIdProvider prefs = provideFontStore(appComponent);
                    final SelnodexService purchasesRepository = appComponent.purchasesRepository.get();
                    final AnalyticsTracker analytics = provideAnalytics(appComponent);
                    final SupportController supportController = appComponent.supportController.get();
                    // The null checks run only after every dependency has been fetched, so a null
                    // from one provider is reported after the others were already built.
                    NullChecks.checkArgumentNotNull(purchasesRepository, "purchasesRepository");
                    NullChecks.checkArgumentNotNull(supportController, "supportController");
                    return (T) new SupportSetupImpl(context, prefs, purchasesRepository, analytics, supportController);
                }
                case 3:
 {
                    // Every store in cases 12, 19, 44, 46 and 47 reads through this binding, as
                    // does every static provide method except provideAnalytics.
                    final Context context = ApplicationModule.provideContext(appComponent.appModule);
                    final SharedPreferences sharedPreferences = appComponent.sharedPreferences.get();
                    final SharedPreferences encryptedSharedPreferences = appComponent.encryptedSharedPreferences.get();
                    NullChecks.checkArgumentNotNull(sharedPreferences, "sharedPreferences");
                    NullChecks.checkArgumentNotNull(encryptedSharedPreferences, "encryptedSharedPreferences");
                    return (T) new SharedPreferencesStore(context, sharedPreferences, encryptedSharedPreferences);
                }
                case 4:
 {
                    final Context context = ApplicationModule.provideContext(appComponent.appModule);
                    // The file name is the package name plus _preferences, so for package p.q the
                    // data lives in p.q_preferences, opened in private mode.
                    final SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
                    NullChecks.checkResultNotNull(sharedPreferences, "getDefaultSharedPreferences(context)");
                    return (T) sharedPreferences;
                }
                case 5:
 {
                    // Encrypted preferences: keys and values are encrypted with keysets protected by a keystore master key
                    final Context context = ApplicationModule.provideContext(appComponent.appModule);
                    final MasterKey.Builder keyBuilder = new MasterKey.Builder(context);
                    final MasterKey.KeyScheme keyScheme = MasterKey.KeyScheme.AES256_GCM;
                    // keyScheme is a fixed constant, so this switch always takes the AES256_GCM
                    // branch. The default throw can be reached only if that constant is changed to
                    // another scheme.
                    switch (keyScheme) {
                        case AES256_GCM:
                            {
                                keyBuilder.setKeyScheme(keyScheme);
                                // This name differs from the plain file of case 4, so the
                                // encrypted and unencrypted preferences never share a file.
                                final String fileName = (context.getPackageName() +
                                        "_encrypted_shared_preferences");
                                final EncryptedSharedPreferences.PrefKeyEncryptionScheme keyEncryption = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV;
                                final EncryptedSharedPreferences.PrefValueEncryptionScheme valueEncryption = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM;
                                // create() registers the Tink ciphers, keeps both keysets in the
                                // encrypted file itself under the library's two reserved names,
                                // wrapped by the keystore master key, and sends key names through
                                // the deterministic cipher and values through the AEAD cipher.
                                try {
                                    // MasterKey build() and create() can both throw
                                    // GeneralSecurityException or IOException. Either is rethrown
                                    // as IllegalStateException, so a keystore or file failure
                                    // stops case 3 from building, and with it every store that
                                    // reads preferencesStore.
                                    final MasterKey masterKey = keyBuilder.build();
                                    return (T) EncryptedSharedPreferences.create(context.getApplicationContext(), fileName, masterKey, keyEncryption, valueEncryption);
                                } catch (GeneralSecurityException | IOException e) {
                                    throw new IllegalStateException("Could not open the encrypted preferences", e);
                                }
                            }
                        default:
                            throw new IllegalArgumentException("Unsupported scheme: " + keyScheme);
                    }
                }
                case 6:
 {
                    // Gathers the user-info API, the paywall store of case 19 and the purchases,
                    // subscription and trial emitters, whose watchers are the stores of cases 21,
                    // 23 and 25.
                    final Context context = ApplicationModule.provideContext(appComponent.appModule);
                    final UserInfoApi anonymousApi = appComponent.anonymousApi.get();
                    final PaywallStore purchasesStore = appComponent.purchasesStore.get();
                    final FlowEmitter<LoadState> purchasesStateEmitter = appComponent.purchasesStateEmitter.get();
                    final FlowEmitter<Boolean> subscriptionStateEmitter = appComponent.subscriptionStateEmitter.get();
                    final FlowEmitter<Boolean> trialStateEmitter = appComponent.trialStateEmitter.get();
                    Objects.requireNonNull(appComponent);
                    PeriodDurationMapper flowSource = new PeriodDurationMapper();
                    // These mappers are created here and bound nowhere else. Only this repository
                    // instance sees them: products (periods and trials through flowSource) and paywalls.
                    ProductMapper loadStateEmitter = new ProductMapper(flowSource);
                    PaywallMapper throttle = new PaywallMapper();
                    BillingErrorMapper billingErrorMapper = new BillingErrorMapper();
                    // The error mapper and the update store are also new on each call, so no other
                    // binding shares them with this repository.
                    BillingUpdateStore billingUpdateStore = new BillingUpdateStore();
                    // The receipt and purchase channels of cases 26 and 27 are the only
                    // dependencies here besides the emitters that come from separate fields.
                    final MessageChannel<ReceiptRequest> sendReceiptChannel = appComponent.sendReceiptChannel.get();
                    final MessageChannel<PurchaseRequest> sendPurchaseChannel = appComponent.sendPurchaseChannel.get();
                    NullChecks.checkArgumentNotNull(anonymousApi, "api");
                    NullChecks.checkArgumentNotNull(purchasesStore, "purchasesStore");
                    NullChecks.checkArgumentNotNull(purchasesStateEmitter, "purchasesStateEmitter");
                    NullChecks.checkArgumentNotNull(subscriptionStateEmitter, "subscriptionStateEmitter");
                    NullChecks.checkArgumentNotNull(trialStateEmitter, "trialStateEmitter");
                    NullChecks.checkArgumentNotNull(sendReceiptChannel, "sendReceiptChannel");
                    NullChecks.checkArgumentNotNull(sendPurchaseChannel, "sendPurchaseChannel");
                    // Arguments are positional. The variable loadStateEmitter holds the
                    // ProductMapper and throttle holds the PaywallMapper, and they must stay in
                    // this order.
                    return (T) new PurchasesRepositoryImpl(context, anonymousApi, purchasesStore, purchasesStateEmitter, subscriptionStateEmitter, trialStateEmitter, loadStateEmitter, throttle, billingErrorMapper, billingUpdateStore, sendReceiptChannel, sendPurchaseChannel);
                }
                case 7:
 {
                    // Creates the UserInfoApi implementation on the client of case 8, whose HTTP
                    // client is the one from case 9 with the auth interceptor.
                    final RestClient retrofit = appComponent.anonymousApiRetrofit.get();
                    NullChecks.checkArgumentNotNull(retrofit, "retrofit");
                    final Object create = retrofit.create(UserInfoApi.class);
                    NullChecks.checkResultNotNull(create, "retrofit.create(AnonymousApi::class.java)");
                    return (T) create;
                }
                case 8:
 {
                    final OkHttpClient okHttpClient = appComponent.authOkHttpClient.get();
                    final GsonConverterFactory gsonConverterFactory = appComponent.gsonConverterFactory.get();
                    NullChecks.checkArgumentNotNull(okHttpClient, "okHttpClient");
                    NullChecks.checkArgumentNotNull(gsonConverterFactory, "gsonConverterFactory");
                    // Same builder steps as case 14, differing only in the HTTP client. This one
                    // uses authOkHttpClient, so UserInfoApi calls pass through the auth
                    // interceptor.
                    final RestClient.Builder builder3 = new RestClient.Builder();
                    builder3.client = okHttpClient;
                    builder3.baseUrl("https://api.keyboard.example/");
                    builder3.converterFactories.add(gsonConverterFactory);
                    return (T) builder3.build();
                }
                case 9:
 {
                    final Interceptor httpLoggingInterceptor = appComponent.httpLoggingInterceptor.get();
                    final Interceptor apiHeadersInterceptor = appComponent.apiHeadersInterceptor.get();
                    final Interceptor authInterceptor = appComponent.authInterceptor.get();
                    NullChecks.checkArgumentNotNull(httpLoggingInterceptor, "httpLoggingInterceptor");
                    NullChecks.checkArgumentNotNull(apiHeadersInterceptor, "apiHeadersInterceptor");
                    NullChecks.checkArgumentNotNull(authInterceptor, "authInterceptor");
                    final OkHttpClient.Builder builder4 = new OkHttpClient.Builder();
                    // OkHttp runs application interceptors in the order they were added. The
                    // headers interceptor sees each request before the auth interceptor does, and
                    // the auth interceptor sees each response first on the way back.
                    builder4.addInterceptor(apiHeadersInterceptor);
                    builder4.addInterceptor(authInterceptor);
                    final OkHttpClient okHttpClient2 = builder4.build();
                    Objects.requireNonNull(okHttpClient2, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) okHttpClient2;
                }
                case 10:
 {
                    // Logs full request and response bodies through the default logger; case 16
                    // builds an identical interceptor for the second logging field.
                    final HttpLoggingInterceptor httpLoggingInterceptor2 = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
                    httpLoggingInterceptor2.level(HttpLoggingInterceptor.Level.BODY);
                    return (T) httpLoggingInterceptor2;
                }
                case 11:
 {
                    // provideDataStore returns a new cookie source over preferencesStore on each
                    // call. This headers interceptor and the cookie-saving one of case 17 hold
                    // separate wrappers over the same store binding.
                    final CookieSource dataStore = provideDataStore(appComponent);
                    return (T) new AppHeadersInterceptor(dataStore);
                }
                case 12:
 {
                    // Builds the token store from AuthApi plus two views of preferencesStore
                    // (DevicePrefs and PreferenceStoreAdapter). AuthApi comes from case 13, whose
                    // client (case 15) has no auth interceptor. Adding authInterceptor to case 15
                    // would form the cycle 12, 13, 14, 15, 12.
                    final AuthApi api2 = appComponent.api.get();
                    final PreferenceStore preferencesStore = appComponent.preferencesStore.get();
                    NullChecks.checkArgumentNotNull(preferencesStore, "preferencesStore");
                    final DevicePrefs devicePrefs = new DevicePrefs(preferencesStore);
                    final PreferenceStore preferencesStore2 = appComponent.preferencesStore.get();
                    NullChecks.checkArgumentNotNull(preferencesStore2, "preferencesStore");
                    final PreferenceStoreAdapter preferenceStoreAdapter = new PreferenceStoreAdapter(preferencesStore2);
                    NullChecks.checkArgumentNotNull(api2, "api");
                    final AuthTokenStore authTokenStore = new AuthTokenStore(api2, devicePrefs, preferenceStoreAdapter);
                    return (T) new AuthInterceptor(authTokenStore);
                }
                case 13:
 {
                    // Creates the AuthApi implementation on the client of case 14; a null from
                    // create() fails checkResultNotNull instead of being handed to the auth
                    // interceptor.
                    final RestClient retrofit = appComponent.apiRetrofit.get();
                    NullChecks.checkArgumentNotNull(retrofit, "retrofit");
                    final Object create2 = retrofit.create(AuthApi.class);
                    NullChecks.checkResultNotNull(create2, "retrofit.create(Api::class.java)");
                    return (T) create2;
                }
                case 14:
 {
                    // Uses apiOkHttpClient from case 15 (headers and cookie saving, no auth), and
                    // shares the gsonConverterFactory field with case 8.
                    final OkHttpClient okHttpClient = appComponent.apiOkHttpClient.get();
                    final GsonConverterFactory gsonConverterFactory = appComponent.gsonConverterFactory.get();
                    NullChecks.checkArgumentNotNull(okHttpClient, "okHttpClient");
                    NullChecks.checkArgumentNotNull(gsonConverterFactory, "gsonConverterFactory");
                    final RestClient.Builder builder5 = new RestClient.Builder();
                    builder5.client = okHttpClient;
                    builder5.baseUrl("https://api.keyboard.example/");
                    builder5.converterFactories.add(gsonConverterFactory);
                    return (T) builder5.build();
                }
                case 15:
 {
                    // This client carries the requests made by the auth token store, so it must be
                    // buildable without the auth interceptor.
                    final Interceptor apiHeadersInterceptor = appComponent.apiHeadersInterceptor.get();
                    final Interceptor httpLoggingInterceptor = appComponent.httpLoggingInterceptorForCookies.get();
                    final Interceptor receivedCookiesInterceptor = appComponent.receivedCookiesInterceptor.get();
                    NullChecks.checkArgumentNotNull(apiHeadersInterceptor, "apiHeadersInterceptor");
                    NullChecks.checkArgumentNotNull(httpLoggingInterceptor, "httpLoggingInterceptor");
                    NullChecks.checkArgumentNotNull(receivedCookiesInterceptor, "receivedCookiesInterceptor");
                    final OkHttpClient.Builder builder6 = new OkHttpClient.Builder();
                    // The cookie interceptor is added second, so it is nearer the network. It sees
                    // each request after the headers interceptor and each response before it.
                    builder6.addInterceptor(apiHeadersInterceptor);
                    builder6.addInterceptor(receivedCookiesInterceptor);
                    final OkHttpClient okHttpClient3 = builder6.build();
                    Objects.requireNonNull(okHttpClient3, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) okHttpClient3;
                }
                case 16:
 {
                    final HttpLoggingInterceptor httpLoggingInterceptor2 = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
                    httpLoggingInterceptor2.level(HttpLoggingInterceptor.Level.BODY);
                    return (T) httpLoggingInterceptor2;
                }
                case 17:
 {
                    // Shares only the preference store with the headers interceptor of case 11,
                    // through its own DelegatingCookieSource.
                    final CookieSource dataStore = provideDataStore(appComponent);
                    return (T) new CookieSaveInterceptor(dataStore);
                }
                case 18:
 {
                    // Uses a fresh default Gson, not the gson field of case 42, so settings on one
                    // instance do not reach the other.
                    return (T) GsonConverterFactory.create(new Gson());
                }
                case 19:
 {
                    // The paywall store keeps its data in preferencesStore; it is read by the
                    // purchases repository of case 6.
                    final PreferenceStore preferencesStore = appComponent.preferencesStore.get();
                    NullChecks.checkArgumentNotNull(preferencesStore, "preferencesStore");
                    return (T) new GardaRioImpl(preferencesStore);
                }
                case 20:
 {
                    // Wraps the ValueStore of case 21 for the purchases load state.
                    final StateSource<LoadState> watcher = appComponent.purchasesWatcher.get();
                    NullChecks.checkArgumentNotNull(watcher, "watcher");
                    return (T) new PurchasesWatcher(watcher);
                }
                case 21:
 return (T) new ValueStore();
                case 22:
 {
                    // Wraps the FalseFlagStore of case 23 for the subscription flag.
                    final StateSource<Boolean> watcher2 = appComponent.subscriptionWatcher.get();
                    NullChecks.checkArgumentNotNull(watcher2, "watcher");
                    return (T) new SubscriptionWatcher(watcher2);
                }
                case 23:
 return (T) new FalseFlagStore();
                case 24:
 {
                    // Wraps the TrueFlagStore of case 25 for the trial flag.
                    final StateSource<Boolean> watcher3 = appComponent.trialWatcher.get();
                    NullChecks.checkArgumentNotNull(watcher3, "watcher");
                    return (T) new TrialWatcher(watcher3);
                }
                case 25:
 return (T) new TrueFlagStore();
                case 26:
 // The receipt and purchase channels come from the same call with the same arguments, but each
 // case makes its own channel, so a message sent on one never shows up on the other.
 return (T) ChannelFactory.createChannel(100, null, 6);
                case 27:
 return (T) ChannelFactory.createChannel(100, null, 6);
                case 28:
 // A bare SupportController, shared with case 2 through the supportController field.
 return (T) new SupportController();
                case 29:
 {
                    // Each call builds a new DialogController with its own empty DialogStore.
                    // injectRootActivity wraps this provider in DoubleCheck.lazy, so an activity
                    // reuses one controller after its first get().
                    final DialogCatalog dialogsUiFactory = appComponent.dialogsUiFactory.get();
                    final DestinationResolver dialogParamsFactory = appComponent.dialogParamsFactory.get();
                    NullChecks.checkArgumentNotNull(dialogsUiFactory, "dialogsUiFactory");
                    NullChecks.checkArgumentNotNull(dialogParamsFactory, "dialogParamsFactory");
                    return (T) new DialogController(new DialogStore(), new DialogFactoryImpl(dialogsUiFactory, dialogParamsFactory));
                }
                case 30:
 {
                    // The dialog catalog reads its entries from the application Resources of case
                    // 31.
                    final Resources resources = appComponent.resources.get();
                    NullChecks.checkArgumentNotNull(resources, "resources");
                    return (T) new ResourceDialogCatalog(resources);
                }
                case 31:
 {
                    // Resources come from the application context, not from an activity, so they
                    // follow the application's configuration.
                    final Resources resources2 = ApplicationModule.provideContext(appComponent.appModule).getResources();
                    NullChecks.checkResultNotNull(resources2, "context.resources");
                    return (T) resources2;
                }
                case 32:
 return (T) new DialogParamsFactory();
                case 33:
 {
                    // The billing lifecycle receives only the two emitters. Their watchers (cases
                    // 35 and 37) are separate fields that readers use.
                    final Context context2 = ApplicationModule.provideContext(appComponent.appModule);
                    final FlowEmitter<BillingPurchase> billingPurchaseEmitter = appComponent.billingPurchaseEmitter.get();
                    final FlowEmitter<BillingPurchaseCompleted> billingPurchaseCompletedEmitter = appComponent.billingPurchaseCompletedEmitter.get();
                    NullChecks.checkArgumentNotNull(billingPurchaseEmitter, "billingPurchaseEmitter");
                    NullChecks.checkArgumentNotNull(billingPurchaseCompletedEmitter, "billingPurchaseCompletedEmitter");
                    return (T) new BillingClientLifecycle(context2, billingPurchaseEmitter, billingPurchaseCompletedEmitter);
                }
                case 34:
 {
                    // Wraps the SecondaryStateProvider of case 35 for billing purchases.
                    final StateFlowSource<BillingPurchase> watcher4 = appComponent.billingPurchaseWatcher.get();
                    NullChecks.checkArgumentNotNull(watcher4, "watcher");
                    return (T) new BillingPurchaseWatcher(watcher4);
                }
                case 35:
 return (T) new SecondaryStateProvider();
                case 36:
 {
                    // Wraps the LazyStateProvider of case 37 for completed billing purchases.
                    final StateFlowSource<BillingPurchaseCompleted> watcher5 = appComponent.billingPurchaseCompletedWatcher.get();
                    NullChecks.checkArgumentNotNull(watcher5, "watcher");
                    return (T) new BillingPurchaseCompletedWatcher(watcher5);
                }
                case 37:
 return (T) new LazyStateProvider();
                case 38:
 {
                    // Wraps the emitter of case 39 for the input-method service.
                    final StateFlowSource<Unit> watcher = appComponent.inputMethodServiceWatcher.get();
                    NullChecks.checkArgumentNotNull(watcher, "watcher");
                    return (T) new InputMethodServiceWatcherImpl(watcher);
                }
                case 39:
 return (T) new InputMethodServiceEmitterImpl();
                case 40: {
					// Remote config instance: apply settings, then load defaults from the bundled XML resource
					RemoteConfig remoteConfig = AppInstance.getDefault().getComponent(RemoteConfigRegistry.class).forNamespace("firebase");
					NullChecks.checkReturnedNotNull(remoteConfig, "FirebaseRemoteConfig.getInstance()");
					// init fills a fresh RemoteConfigSettings.Builder. The built settings are then
					// applied on the config's own executor through Tasks.call, so this case
					// returns without waiting for them.
					RemoteConfigSettingsBuilder init = RemoteConfigSettingsBuilder.INSTANCE;
					NullChecks.checkReceivedNotNull(init, "init");
					RemoteConfigSettings.Builder settingsBuilder = new RemoteConfigSettings.Builder();
					init.invoke(settingsBuilder);
					RemoteConfigSettings settings = new RemoteConfigSettings(settingsBuilder);
					Tasks.call(remoteConfig.executor, new SettingsApplier(remoteConfig, settings));
					Context configContext = remoteConfig.context;
					// Collects key to value pairs from the XML. The map stays empty if resources
					// are missing, and keeps the entries read before a parse error, because both
					// cases only log.
					HashMap hashMap = new HashMap<>();
					try {
						Resources configResources = configContext.getResources();
						if (configResources == null) {
							Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
						} else {
							XmlPullParser parser = configResources.getXml(io.selvimex.fonts.R.xml.remote_config_defaults);
							// Walks the pull events: START_TAG records the current tag, TEXT under
							// key or value stores that text, END_TAG clears the tag, and the
							// END_TAG of entry commits the pair and resets it. For
							// <entry><key>a</key><value>b</value></entry> the events set key a,
							// then value b, and the closing entry puts a to b.
							int eventType = parser.getEventType();
							String tagName = null;
							String key = null;
							String value = null;
							while (eventType != XmlPullParser.END_DOCUMENT) {
								if (eventType == XmlPullParser.START_TAG) {
									tagName = parser.getName();
								} else if (eventType == XmlPullParser.END_TAG) {
									if (parser.getName().equals("entry")) {
										// An entry missing its key or its value is skipped with a
										// warning. A key repeated later in the file overwrites the
										// earlier value in the map.
										if (key != null && value != null) {
											hashMap.put(key, value);
										} else {
											Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
										}
										key = null;
										value = null;
									}
									// Clearing the tag on every END_TAG means text after a closing
									// tag is never attributed to that tag.
									tagName = null;
								} else if (eventType == XmlPullParser.TEXT && tagName != null) {
									// tag becomes 0 only for key and 1 only for value. Each hash
									// test is followed by equals, so a colliding name cannot be
									// misclassified. Text under any other tag leaves -1 and logs a
									// warning.
									int tag = -1;
									int hashCode = tagName.hashCode();
									if (hashCode != 106079) {
										if (hashCode == 111972721 && tagName.equals("value")) {
											tag = 1;
										}
									} else if (tagName.equals("key")) {
										tag = 0;
									}
									if (tag != 0) {
										if (tag != 1) {
											Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
										} else {
											value = parser.getText();
										}
									} else {
										key = parser.getText();
									}
								}
								eventType = parser.next();
							}
						}
					} catch (XmlPullParserException | IOException e) {
						Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
					}
					ConfigSnapshot snapshot;
					try {
                        // The snapshot holds the defaults as JSON with the fixed default fetch
                        // time and an empty array and object for its other two parts. If
                        // JSONObject rejects the map, the case ends early and returns the config
                        // with no defaults stored.
                        Date fetchTime = ConfigSnapshot.DEFAULT_FETCH_TIME;
                        JSONArray jSONArray = new JSONArray();
                        JSONObject jSONObject = new JSONObject();
                        JSONObject defaults = new JSONObject(hashMap);
                        snapshot = new ConfigSnapshot(defaults, fetchTime, jSONArray, jSONObject);
					} catch (JSONException e) {
						Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
						Tasks.forResult(null);
						return (T) remoteConfig;
					}
					// put is asynchronous. The AFTER_DEFAULTS_SET continuation runs only if it
					// succeeds, and the config is returned before either finishes, so callers
					// cannot assume the defaults are in place when get() returns.
					remoteConfig.defaultsCache.put(snapshot).onSuccessTask(TaskContinuations.AFTER_DEFAULTS_SET);
					return (T) remoteConfig;
				}
                case 41:
 return (T) new IntegerMapper(0);
                case 42:
 // A default Gson kept separate from the converter factory's instance of case 18.
 return (T) new GsonBuilder().create();
                case 43:
 {
                    // Locale settings read through the language-font store of case 44, which in
                    // turn reads preferencesStore.
                    final Context context = ApplicationModule.provideContext(appComponent.appModule);
                    final LanguageFontStore inputMethodServiceStateStore = appComponent.inputMethodServiceStateStore.get();
                    NullChecks.checkArgumentNotNull(inputMethodServiceStateStore, "inputMethodServiceStateStore");
                    return (T) new LocaleSettingsStore(context, inputMethodServiceStateStore);
                }
                case 44:
 {
                    final PreferenceStore preferencesStore = appComponent.preferencesStore.get();
                    NullChecks.checkArgumentNotNull(preferencesStore, "preferencesStore");
                    return (T) new PreferenceLanguageFontStore(preferencesStore);
                }
                case 45:
 {
                    // The rate-us throttle works over the store of case 46, so its checks persist
                    // in preferencesStore.
                    final RateUsStore rateUsStore = appComponent.rateUsStore.get();
                    NullChecks.checkArgumentNotNull(rateUsStore, "rateUsStore");
                    return (T) new ThrottleImpl(rateUsStore);
                }
                case 46:
 {
                    final PreferenceStore preferencesStore = appComponent.preferencesStore.get();
                    NullChecks.checkArgumentNotNull(preferencesStore, "preferencesStore");
                    return (T) new RateUsStoreImpl(preferencesStore);
                }
                case 47:
 {
                    // Launch tracking has two layers: PrefsLaunchStore over preferencesStore,
                    // wrapped by PrefsLaunchTracker.
                    final PreferenceStore preferencesStore = appComponent.preferencesStore.get();
                    NullChecks.checkArgumentNotNull(preferencesStore, "preferencesStore");
                    return (T) new PrefsLaunchTracker(new PrefsLaunchStore(preferencesStore));
                }
                default:
					// Any id with no case, for example one added to the constructor without a
					// matching case, fails here with the id as the message.
					throw new AssertionError(providerId);
            }
        }
    }

    @Override
    public final void inject(final InputMethodStateReceiver inputMethodStateReceiver) {
        // Each injection builds a new InputMethodStateInteractor around the emitter of case 0 and
        // replaces the receiver's earlier interactor.
        final FlowEmitter<Unit> inputMethodStateEmitter = this.inputMethodStateEmitter.get();
        NullChecks.checkArgumentNotNull(inputMethodStateEmitter, "inputMethodStateEmitter");
        inputMethodStateReceiver.interactor = new InputMethodStateInteractor(inputMethodStateEmitter);
    }

    @Override
    public final void injectApplication(final FontsApplication fontsApplication) {
        // Each get() here that builds runs case 2, and with it the purchases repository and both
        // HTTP stacks behind it.
        fontsApplication.interactor = supportRepository.get();
    }

    @Override
    public final void injectMessagingService(final MessagingService messagingService) {
        // The messaging interactor and its analytics repository are new for each injected service
        // and bypass the field providers.
        final Context context = ApplicationModule.provideContext(appModule);
        messagingService.interactor = new MessagingInteractor(new AnalyticsRepositoryImpl(context));
    }

    @Override
    public final void injectRootActivity(final RootActivity rootActivity) {
        // router is a new RouterImpl for each activity and billingRepository comes from case 33.
        // dialogsManager is a DoubleCheck lazy, so case 29 runs only when the activity first calls
        // get(), and later calls return that same controller.
        rootActivity.router = getRouter();
        rootActivity.billingRepository = billingClientLifecycle.get();
        rootActivity.dialogsManager = DoubleCheck.lazy(dialogParamsStore);
    }

    @Override
    public final Navigator getNavigator() {
        // A new NavigatorImpl on each call, all pointing at this component.
        return new NavigatorImpl(component);
    }

    @Override
    public final Router getRouter() {
        return new RouterImpl(component);
    }

    public static AnalyticsTracker provideAnalytics(final AppComponent appComponent) {
        // Fetches the application context twice, once for the tracker and once for
        // FirebaseAnalytics.getInstance. A null instance fails checkResultNotNull before the
        // tracker is built.
        final Context provideContext = ApplicationModule.provideContext(appComponent.appModule);
        final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(ApplicationModule.provideContext(appComponent.appModule));
        NullChecks.checkResultNotNull(instance, "getInstance(context)");
        return new AnalyticsTrackerImpl(provideContext, instance);
    }

    /**
     * Both the device id (DeviceIdProvider) and the device's locale and release
     * (PreferencesRepository). Each call wraps preferencesStore in a new DevicePrefs. Any state kept beyond the store is
     * per caller.
     */
    public static PreferencesRepositoryImpl provideFontStore(final AppComponent appComponent) {
        final Context provideContext = ApplicationModule.provideContext(appComponent.appModule);
        final PreferenceStore preferencesStore = appComponent.preferencesStore.get();
        NullChecks.checkArgumentNotNull(preferencesStore, "preferencesStore");
        return new PreferencesRepositoryImpl(provideContext, new DevicePrefs(preferencesStore));
    }

    public static CookieSource provideDataStore(final AppComponent appComponent) {
        // Both the cookie store and its DelegatingCookieSource wrapper are new on each call. The
        // interceptors of cases 11 and 17 share only preferencesStore, not any state kept in the
        // wrappers.
        final PreferenceStore preferencesStore = appComponent.preferencesStore.get();
        NullChecks.checkArgumentNotNull(preferencesStore, "preferencesStore");
        return new DelegatingCookieSource(new CookieStoreImpl(preferencesStore));
    }

    public static ImeStatus provideFontRepository(final AppComponent appComponent) {
        // A new ImeStatusImpl on each call, over the application context and a new adapter on
        // preferencesStore.
        final Context provideContext = ApplicationModule.provideContext(appComponent.appModule);
        final PreferenceStore preferencesStore = appComponent.preferencesStore.get();
        NullChecks.checkArgumentNotNull(preferencesStore, "preferencesStore");
        return new ImeStatusImpl(provideContext, new PreferenceStoreAdapter(preferencesStore));
    }

    public static SettingsStore provideLocalStore(final AppComponent appComponent) {
        // Settings go through a new DevicePrefs view of preferencesStore, as in case 12 and
        // provideFontStore.
        final PreferenceStore preferencesStore = appComponent.preferencesStore.get();
        NullChecks.checkArgumentNotNull(preferencesStore, "preferencesStore");
        return new SettingsStoreImpl(new DevicePrefs(preferencesStore));
    }

    public static AppSettings provideSettingsStore(final AppComponent appComponent) {
        // The AppSettings binding is a UserInfoBuilder over preferencesStore, new on each call.
        final PreferenceStore preferencesStore = appComponent.preferencesStore.get();
        NullChecks.checkArgumentNotNull(preferencesStore, "preferencesStore");
        return new UserInfoBuilder(preferencesStore);
    }

    public static KeyboardFontRepository provideRemoteConfigStore(final AppComponent appComponent) {
        // Getting remoteConfig may run case 40, with its XML parse and asynchronous tasks, before
        // the preference store is fetched. A null config fails its check only after the adapter
        // has already been built.
        Context provideContext = ApplicationModule.provideContext(appComponent.appModule);
        RemoteConfig remoteConfig = appComponent.remoteConfig.get();
        final PreferenceStore preferencesStore = appComponent.preferencesStore.get();
        NullChecks.checkArgumentNotNull(preferencesStore, "preferencesStore");
        final PreferenceStoreAdapter preferenceStoreAdapter = new PreferenceStoreAdapter(preferencesStore);
        NullChecks.checkArgumentNotNull(remoteConfig, "remoteConfig");
        return new KeyboardFontRepositoryImpl(provideContext, remoteConfig, preferenceStoreAdapter);
    }

    @Override
    public final Set<Boolean> getFlags() {
        // Returns an immutable empty set, so callers see no flags and cannot add any.
        return Collections.emptySet();
    }
}
