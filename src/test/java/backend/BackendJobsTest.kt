/*
 * Drives the app's network jobs against StubBackend, which records every request by path. Tests
 * reach the jobs through the running app's component: the anonymous API, the billing and purchase
 * watchers, the purchases repository and the preferences. Before each test the call log is
 * cleared, and after each test resetForTest is called on Selnodex and BillingClient. As a result,
 * recorded calls and queued purchases do not carry over from one test to the next. Assertions that
 * depend on background work wait with until, which polls rather than sleeping a fixed time.
 */
package backend

import android.app.Activity
import android.os.Looper
import app.di.AppComponent
import app.purchase.LoadState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.selnodex.Selnodex
import io.selvimex.android.api.data.entities.userinfo.UserInfoRequest
import io.selvimex.fonts.presentation.app.FontsApplication
import keyboardprefs.PreferenceStoreAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zendesk.core.Zendesk

/** The backend jobs through the running app's component, against StubBackend started before the app. */
@RunWith(RobolectricTestRunner::class)
class BackendJobsTest {
    companion object {
        /**
         * Shared by every test in the class; lateinit because it exists only after startServer has
         * run.
         */
        private lateinit var server: StubBackend

        @BeforeClass @JvmStatic
        fun startServer() { server = StubBackend.startForApp() }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }

    /**
     * Field initializers run for each test instance, so app, component and api come from the
     * application Robolectric creates for that test.
     */
    private val app = RuntimeEnvironment.getApplication() as FontsApplication
    private val component = app.generatedComponent() as AppComponent
    private val api = component.anonymousApi.get()

    @Suppress("UNCHECKED_CAST")
    private fun launch() = Robolectric.buildActivity(
        Class.forName("io.selvimex.fonts.root.presentation.view.activity.RootActivity") as Class<Activity>
    )

    /**
     * Polls every 20 ms and throws a timeout cancellation after 5000 ms, which fails the test; a
     * condition that is already true returns at once.
     */
    private suspend fun until(condition: () -> Boolean) = withTimeout(5000) { while (!condition()) delay(20) }

    @Before
    fun forget() = server.calls.clear()

    @After
    fun stop() {
        Selnodex.resetForTest()
        BillingClient.resetForTest()
    }

    @Test
    fun startGivesOneDeviceIdEverywhereAndASecondStartSendsNoUserInfo() = runBlocking {
        launch().setup()
        until { server.calls("/user/info").isNotEmpty() }
        // The second launch waits until the first start has sent its user-info call, so the two
        // starts do not overlap.
        launch().setup()
        // The half-second pause gives the second start time to send a user-info call if it were
        // going to; single() below then fails on two.
        delay(500)

        val sent = server.calls("/user/info").single()
        // One device id must appear in three places: the sessionId sent to the server, Zendesk's
        // identity and the support controller's userId, with only one device auth call across both
        // starts.
        val deviceId = Zendesk.INSTANCE.identity
        assertTrue(sent.body.contains("\"sessionId\":\"$deviceId\""))
        assertEquals(deviceId, component.supportController.get().userId)
        assertEquals(1, server.calls("/auth/device").size)
        assertEquals("Fonts", sent.appId)
    }

    @Test
    fun authenticatesThenSendsTheCookieOnLaterCalls() = runBlocking {
        val request = UserInfoRequest("en-US", null, null, "1", "1.0", null, null, null, "UTC")
        api.userInfo(request)
        // The headers go on before the first token is fetched, so the cookie that auth/device
        // sets rides on the calls after it.
        api.userInfo(request)

        // Two user-info calls but only one device auth: the second call reuses the token, and its
        // Cookie header starts with session=.
        assertEquals(1, server.calls("/auth/device").size)
        assertTrue(server.calls("/user/info")[1].cookie.startsWith("session="))
    }

    @Test
    fun refusedTokenIsRenewedAndTheCallRetried() = runBlocking {
        val prefs = PreferenceStoreAdapter(component.preferencesStore.get())
        // Seeds a stale token, so the first user-info attempt cannot succeed with it and the
        // client must obtain a new one.
        prefs.setAuthToken("stale")

        api.userInfo(UserInfoRequest(null, null, null, null, null, null, null, null, null))

        assertEquals(1, server.calls("/auth/device").size)
        // The one recorded user-info call carries the renewed token now held in preferences, which
        // is no longer the stale value.
        assertEquals(prefs.getAuthToken(), server.calls("/user/info").single().authorization)
        assertFalse(prefs.getAuthToken() == "stale")
    }

    @Test
    fun aPurchaseReachesTheServerOnceAlsoAfterTheAppIsReopened() = runBlocking {
        // GPA.1 is the value checked as transactionId in the metrics event below, and
        // purchase-token-1 is checked as the receipt.
        val purchase = Purchase("GPA.1", app.packageName, "purchase-token-1", arrayListOf("fonts.plus.1_month"))
        BillingClient.purchaseForTest(purchase)
        // Opened, left with Back and opened again in the same process.
        launch().create().destroy()
        // The first activity is created and destroyed before the second is created, all in the
        // same process.
        launch().create()
        // RootViewModel's jobs collect the billing flows before Play Billing's setup answer runs.
        until { component.billingPurchaseWatcher.get().getStateFlow().subscriptionCount.value == 1 &&
            component.billingPurchaseCompletedWatcher.get().getStateFlow().subscriptionCount.value == 1 }
        // The main looper runs only once both watchers have exactly one subscriber, so the billing
        // answer finds a collector. Requiring a count of 1 rather than more than 0 also checks
        // that the destroyed activity left no collector behind.
        shadowOf(Looper.getMainLooper()).idle()
        until { server.calls("/metrics/purchase/event").isNotEmpty() && server.calls("/receipt").isNotEmpty() }
        // Delivering the same purchase again must not cause a second send; the 300 ms pause leaves
        // room for such a send before the next purchase arrives.
        BillingClient.purchaseForTest(purchase)
        delay(300)
        BillingClient.purchaseForTest(Purchase("GPA.2", app.packageName, "purchase-token-2", arrayListOf("fonts.plus.1_week")))
        // Two calls on each path mean one send per distinct purchase, GPA.1 and GPA.2, with the
        // repeat of GPA.1 dropped.
        until { server.calls("/metrics/purchase/event").size == 2 && server.calls("/receipt").size == 2 }

        val receipt = server.calls("/receipt")[0]
        assertTrue(receipt.body.contains("\"receipt\":\"purchase-token-1\"") && receipt.body.contains("\"productId\":\"fonts.plus.1_month\""))
        assertTrue(server.calls("/metrics/purchase/event")[0].body.contains("\"transactionId\":\"GPA.1\""))
        // The second receipt must belong to the second purchase and not repeat the first one's
        // token.
        assertFalse(server.calls("/receipt")[1].body.contains("purchase-token-1"))
    }

    @Test
    fun storesReportUnpaidUntilThePurchaseSdkReportsAPurchase() = runBlocking {
        val repository = component.purchasesRepository.get()

        // With debug mode off, the subscription and trial watchers follow what the purchase SDK
        // reports after a sync.
        repository.setDebugMode(false)
        repository.syncPurchases()
        // Before any purchase the watchers read loaded, not subscribed, and trial true.
        assertEquals(LoadState.LOADED, component.purchasesWatcher.get().value())
        assertFalse(component.subscriptionWatcher.get().value())
        assertTrue(component.trialWatcher.get().value())

        // Once Selnodex reports the monthly product, a fresh sync turns the subscription on and
        // the trial off.
        Selnodex.purchaseForTest("fonts.plus.1_month")
        repository.syncPurchases()
        assertTrue(component.subscriptionWatcher.get().value())
        assertFalse(component.trialWatcher.get().value())
    }
}
