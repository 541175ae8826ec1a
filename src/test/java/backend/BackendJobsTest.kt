package backend

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.device.DeviceIdProvider
import app.interceptors.AppHeadersInterceptor
import app.interceptors.AuthInterceptor
import app.interceptors.CookieSaveInterceptor
import app.mapping.EntityMapper
import app.purchase.LoadState
import app.state.LazyStateProvider
import app.state.SecondaryStateProvider
import app.storage2.SharedPreferencesStore
import app.store.FalseFlagStore
import app.store.TrueFlagStore
import app.store.ValueStore
import app.userinfo.UserInfoRepositoryImpl
import auth.AuthTokenStore
import billingerror.BillingErrorMapper
import billingflow.BillingPurchaseCompletedWatcher
import billingflow.BillingPurchaseWatcher
import billingupdate.BillingUpdateStore
import channels.ChannelFactory
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.selnodex.Selnodex
import converter.JsonConverterFactory
import cookies.DelegatingCookieSource
import cookies2.CookieStoreImpl
import gardario.GardaRioImpl
import io.selvimex.android.api.data.entities.userinfo.UserInfoRequest
import io.selvimex.android.auth.data.api.AuthApi
import io.selvimex.android.billing.lifecycle.BillingClientLifecycle
import io.selvimex.android.userinfo.data.api.UserInfoApi
import keyboardprefs.PreferenceStoreAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import purchases.PurchasesWatcher
import purchases.SubscriptionWatcher
import purchases.TrialWatcher
import rest.RestClient
import selnodex.callbacks.PurchasesRepositoryImpl
import userinfo.UserInfoBuilder

/** The backend jobs, with the API clients built as AppComponent builds them, against StubBackend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendJobsTest {
    private val server = StubBackend.startForApp()
    private val context = RuntimeEnvironment.getApplication()
    private val store = SharedPreferencesStore(context, context.getSharedPreferences("prefs", 0), context.getSharedPreferences("secure", 0))
    private val cookies = DelegatingCookieSource(CookieStoreImpl(store))
    private val headers = AppHeadersInterceptor(cookies)
    private val prefs = PreferenceStoreAdapter(store)
    private val device = object : DeviceIdProvider { override fun getDeviceId() = "device-1" }

    // AppComponent cases 15, 14, 13: auth/device on the client that saves cookies.
    private val authApi = retrofit(OkHttpClient.Builder().addInterceptor(headers).addInterceptor(CookieSaveInterceptor(cookies)).build())
        .create(AuthApi::class.java)

    // Cases 12, 9, 8, 7: every other call on the client that adds the token.
    private val api = retrofit(OkHttpClient.Builder().addInterceptor(headers).addInterceptor(AuthInterceptor(AuthTokenStore(authApi, device, prefs))).build())
        .create(UserInfoApi::class.java)

    private val scope = CoroutineScope(Dispatchers.IO)

    private fun retrofit(client: OkHttpClient) = RestClient.Builder().apply {
        this.client = client
        baseUrl("https://api.keyboard.example/")
        converterFactories.add(JsonConverterFactory.create(Gson()))
    }.build()

    private fun <E, R> unused() = object : EntityMapper<E, R> {
        override fun mapEntity(entity: E, location: Any?): R = throw UnsupportedOperationException()
    }

    private fun purchases(load: ValueStore = ValueStore(), subscribed: FalseFlagStore = FalseFlagStore(), trial: TrueFlagStore = TrueFlagStore()) =
        PurchasesRepositoryImpl(
            context, api, GardaRioImpl(store), PurchasesWatcher(load), SubscriptionWatcher(subscribed), TrialWatcher(trial),
            unused(), unused(), BillingErrorMapper(), BillingUpdateStore(),
            ChannelFactory.createChannel(100, null, 6), ChannelFactory.createChannel(100, null, 6),
        )

    private suspend fun until(condition: () -> Boolean) = withTimeout(5000) { while (!condition()) delay(20) }

    @After
    fun stop() {
        scope.cancel()
        server.close()
        Selnodex.resetForTest()
        BillingClient.resetForTest()
    }

    @Test
    fun authenticatesThenSendsTokenAppHeadersAndCookie() = runBlocking {
        val request = UserInfoRequest("en-US", null, null, "1", "1.0", null, null, null, "UTC")
        api.userInfo(request)
        // The headers go on before the first token is fetched, so the cookie that auth/device
        // sets rides on the calls after it.
        api.userInfo(request)

        assertEquals(1, server.calls("/auth/device").size)
        val call = server.calls("/user/info")[1]
        assertEquals("token-1", call.authorization)
        assertEquals("Fonts", call.appId)
        assertTrue(call.cookie.startsWith("session="))
    }

    @Test
    fun refusedTokenIsRenewedAndTheCallRetried() = runBlocking {
        prefs.setAuthToken("stale")

        api.userInfo(UserInfoRequest(null, null, null, null, null, null, null, null, null))

        assertEquals(1, server.calls("/auth/device").size)
        assertEquals("token-1", server.calls("/user/info").single().authorization)
    }

    @Test
    fun userInfoIsSentAgainOnlyWhenSomethingChanged() = runBlocking {
        val repository = UserInfoRepositoryImpl(context.resources, context, api, UserInfoBuilder(store))

        repository.sendUserInfoIfUpdated("session-1", "push-1", "3")
        repository.sendUserInfoIfUpdated("session-1", "push-1", "3")
        repository.sendUserInfoIfUpdated("session-1", "push-2", "3")

        val sent = server.calls("/user/info")
        assertEquals(2, sent.size)
        assertTrue(sent[1].body.contains("\"pushToken\":\"push-2\""))
    }

    @Test
    fun playPurchaseReachesTheServerAsReceiptAndEventOnce() = runBlocking {
        val repository = purchases()
        val active = SecondaryStateProvider()
        val completed = LazyStateProvider()
        // RootViewModel's jobs, with OnboardingControllerImpl's saveAnswer and saveSelection.
        repository.addUpdateListener(scope)
        repository.removeUpdateListener(scope)
        scope.launch { active.getFlow().collect { repository.purchaseProduct(it.purchaseToken, it.packageName, it.productId) } }
        scope.launch { completed.getFlow().collect { repository.logIn(it.productId, it.transactionId) } }
        until { active.getStateFlow().subscriptionCount.value == 1 && completed.getStateFlow().subscriptionCount.value == 1 }
        val owner = object : LifecycleOwner { override val lifecycle: Lifecycle = LifecycleRegistry(this) }
        BillingClientLifecycle(context, BillingPurchaseWatcher(active), BillingPurchaseCompletedWatcher(completed)).onCreate(owner)

        val purchase = Purchase("GPA.1", context.packageName, "purchase-token-1", arrayListOf("fonts.plus.1_month"))
        BillingClient.purchaseForTest(purchase)
        until { server.calls("/metrics/purchase/event").isNotEmpty() && server.calls("/receipt").isNotEmpty() }
        BillingClient.purchaseForTest(purchase)
        delay(300)
        BillingClient.purchaseForTest(Purchase("GPA.2", context.packageName, "purchase-token-2", arrayListOf("fonts.plus.1_week")))
        until { server.calls("/metrics/purchase/event").size == 2 && server.calls("/receipt").size == 2 }

        val receipt = server.calls("/receipt")[0]
        assertTrue(receipt.body.contains("\"receipt\":\"purchase-token-1\"") && receipt.body.contains("\"productId\":\"fonts.plus.1_month\""))
        assertTrue(server.calls("/metrics/purchase/event")[0].body.contains("\"transactionId\":\"GPA.1\""))
        assertFalse(server.calls("/receipt")[1].body.contains("purchase-token-1"))
    }

    @Test
    fun storesReportUnpaidUntilThePurchaseSdkReportsAPurchase() = runBlocking {
        val load = ValueStore()
        val subscribed = FalseFlagStore()
        val trial = TrueFlagStore()
        val repository = purchases(load, subscribed, trial)
        repository.identify("device-1")

        repository.setDebugMode(false)
        repository.syncPurchases()
        assertEquals(LoadState.LOADED, load.value())
        assertFalse(subscribed.value())
        assertTrue(trial.value())

        Selnodex.purchaseForTest("fonts.plus.1_month")
        repository.syncPurchases()
        assertTrue(subscribed.value())
        assertFalse(trial.value())
    }
}
