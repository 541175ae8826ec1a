/*
 * Exercises the paywall view model over the purchase SDK's test hooks, wired by hand: a purchases
 * repository with a REST client aimed at localhost, a billing repository, in-memory flag stores
 * and recording analytics. Each test builds a new view model with paywall(), waits in loaded()
 * until three products reach the form, then acts: it binds the layout, buys, restores, closes or
 * maps errors. It reads the result from the navigation and behaviour events and from the
 * subscribed flag. A purchase set with Selnodex.purchaseForTest lasts until reset() clears the SDK
 * state after the test.
 */
package paywall

import ad.MessageDialogId
import testing.RecordingAnalytics
import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.keyboard.status.ImeStatus
import app.purchase.LoadState
import app.result.Outcome
import app.result.NoErrorResult
import app.result.ErrorCode
import app.result.PurchaseResult
import app.storage2.SharedPreferencesStore
import app.subscription.binding.MelraLiaBinding
import app.subscriptions2.FontListAdapter
import app.store.FalseFlagStore
import app.store.ValueStore
import app.store.TrueFlagStore
import billing.PeriodDurationMapper
import billing.pricing.ProductPriceMapper
import billingerror.BillingErrorMapper
import billingrepository.BillingRepositoryImpl
import carousel.InfoCarousel
import channels.ChannelFactory
import com.google.gson.Gson
import com.selnodex.Selnodex
import com.selnodex.errors.SelnodexError
import com.selnodex.errors.SelnodexErrorCode
import retrofit2.converter.gson.GsonConverterFactory
import gardario.GardaRioImpl
import io.selvimex.android.userinfo.data.api.UserInfoApi
import io.selvimex.fonts.melralia.presentation.viewmodel.MelraLiaViewModel
import navigation.NavTarget
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import purchases.PurchasesWatcher
import purchases.SubscriptionWatcher
import purchases.TrialWatcher
import purchasemapping.PaywallMapper
import purchasemapping.ProductMapper
import rest.RestClient
import selnodex.callbacks.PurchasesRepositoryImpl
import staterepository.SubscriptionsMainStateRepositoryImpl
import statestore.SubscriptionsMainStateStoreImpl

/** The paywall over the purchase SDK stand-in, built as the DI builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaywallTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = SharedPreferencesStore(context, context.getSharedPreferences("prefs", 0), context.getSharedPreferences("secure", 0))
    /**
     * These instances go both to the watchers in the purchases repository and to the billing
     * repository. So the tests read the same subscribed flag the purchase flow updates, and it
     * starts false.
     */
    private val loaded = ValueStore()
    private val subscribed = FalseFlagStore()
    /**
     * A var read on every ImeStatus call, so the closing test can change what the keyboard reports
     * between view models.
     */
    private var imeReady = true
    private val ime = object : ImeStatus {
        override fun isDefaultInputMethod() = imeReady
        override fun isEnabled() = imeReady
        override fun recordPrompt() = Unit
        override val showCount = 0
    }
    private val analytics = RecordingAnalytics()
    /**
     * Turns a failure code into a PurchaseResult carrying that error, and success into one
     * carrying NoErrorResult.
     */
    private val results = object : Outcome<Unit> {
        override fun failure(error: ErrorCode) = PurchaseResult<Unit>(error)
        override fun success() = PurchaseResult<Unit>(NoErrorResult())
    }
    private val api = RestClient.Builder().apply {
        client = OkHttpClient()
        baseUrl("http://localhost/")
        converterFactories.add(GsonConverterFactory.create(Gson()))
    }.build().create(UserInfoApi::class.java)
    /**
     * The repository is identified as "device-1", the same id the DeviceIdProvider below returns.
     */
    private val service = PurchasesRepositoryImpl(
        context, api, GardaRioImpl(store), PurchasesWatcher(loaded), SubscriptionWatcher(subscribed), TrialWatcher(TrueFlagStore()),
        ProductMapper(PeriodDurationMapper()), PaywallMapper(), BillingErrorMapper(), results,
        ChannelFactory.createChannel(100, null, 6), ChannelFactory.createChannel(100, null, 6),
    ).apply { identify("device-1") }

    /**
     * Modal and placement are set on the interactor before any test step; the defaults give a
     * non-modal paywall placed "on_start".
     */
    private fun paywall(modal: Boolean = false, placement: String = "on_start") = MelraLiaViewModel(
        InfoCarousel(),
        BillingRepositoryImpl(
            loaded, subscribed, service, analytics, SubscriptionsMainStateRepositoryImpl(context, SubscriptionsMainStateStoreImpl()),
            ime, userinfo.UserInfoBuilder(store), object : app.device.DeviceIdProvider { override fun getDeviceId() = "device-1" }, ProductPriceMapper(context.resources),
        ),
    ).apply { interactor.setModal(modal); interactor.setPlacement(placement) }

    /**
     * Polls up to 200 times, 10 ms apart (about two seconds), draining the main looper each time,
     * and stops once the form holds three items. If that never happens it returns the view model
     * unchanged and the test carries on.
     */
    private fun MelraLiaViewModel.loaded(): MelraLiaViewModel {
        repeat(200) { if (form.items.size == 3) return this; Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        return this
    }

    /**
     * Fifty rounds of a 10 ms sleep and a looper drain, about half a second, so asynchronous
     * results can post before the assertions.
     */
    private fun settle() = repeat(50) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Both are null until an event has been posted.
     */
    private val MelraLiaViewModel.target get() = navigationEvent.value?.content?.target
    private val MelraLiaViewModel.dialog get() = behaviorEvent.value?.content?.label

    /**
     * Clears the SDK's test state so that a purchase set in one test does not reach the next.
     */
    @After
    fun reset() = Selnodex.resetForTest()

    @Test
    fun paywallShowsTheStandInProductsWithTheirPrices() {
        val viewModel = paywall().loaded()
        val binding = MelraLiaBinding.inflate(android.view.LayoutInflater.from(context)).apply {
            model = viewModel.form
            adapter = FontListAdapter()
            handler = app.subscriptions2.SubscriptionInfoAdapter()
            snapHelper = androidx.recyclerview.widget.LinearSnapHelper()
            indicator = indicatorView
            touchListener = View.OnTouchListener { _, _ -> false }
            executePendingBindings()
            // An exact 1080×1920 measure and layout make the RecyclerView create its rows, so they
            // can be read without a window.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
        }
        // The rows bind now rather than on the looper, where the paywall's animations run on.
        val rows = binding.purchasesRecyclerView.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .onEach { (it.getTag(io.selvimex.fonts.R.id.dataBinding) as androidx.databinding.ViewDataBinding).executePendingBindings() }
            .map { texts(it) }
        // One row per product, name then price, in week, month, year order.
        assertEquals(listOf(listOf("1 week", "$4.99"), listOf("1 month", "$9.99"), listOf("12 months", "$39.99")), rows)
    }

    @Test
    fun aBuyEndsUnpaidWithItsMessage() {
        val viewModel = paywall().loaded()
        // No purchase has been set, so the buy fails: the no-internet dialog shows, there is no
        // navigation and the flag stays false.
        viewModel.buy(Robolectric.buildActivity(Activity::class.java).setup().get())
        settle()
        assertEquals("no_internet_connection_dialog_id", viewModel.dialog)
        assertNull(viewModel.target)
        assertEquals(false, subscribed.value())
    }

    @Test
    fun aPurchaseSetByTheTestGoesOnToSuccess() {
        // Set before the view model loads, so the SDK already holds the purchase when buy runs.
        Selnodex.purchaseForTest("fonts.plus.12_months")
        val viewModel = paywall().loaded()
        // Picks the yearly product, the one whose purchase was set, as the item to buy.
        viewModel.interactor.select("fonts.plus.12_months")
        viewModel.buy(Robolectric.buildActivity(Activity::class.java).setup().get())
        settle()
        assertEquals(NavTarget.SUCCESS_ROOT, viewModel.target)
        assertEquals(true, subscribed.value())
    }

    @Test
    fun restoreFindsNothingAndSaysSo() {
        val viewModel = paywall().loaded()
        // The restore job is run straight through runBlocking; settle() then lets its dialog post.
        kotlinx.coroutines.runBlocking { melralia.jobs.RestoreCoroutine(viewModel).restore() }
        settle()
        assertEquals("no_active_subscriptions_dialog_id", viewModel.dialog)
        assertNull(viewModel.target)
    }

    @Test
    fun closingGoesBackThenToTheHowToThenToSuccess() {
        // isDismissable() is what posts the close navigation. A modal paywall always goes back,
        // whatever the keyboard reports.
        assertEquals(NavTarget.BACK, paywall(modal = true).apply { isDismissable() }.target)
        // With the keyboard not ready, a non-modal close opens the how-to screen with true as its
        // data.
        imeReady = false
        val howTo = paywall().apply { isDismissable() }.navigationEvent.value!!.content
        assertEquals(NavTarget.HOW_TO_ROOT to true, howTo.target to howTo.data)
        imeReady = true
        // Once the keyboard is ready, the same close goes on to the success screen.
        assertEquals(NavTarget.SUCCESS_ROOT, paywall().apply { isDismissable() }.target)
    }

    @Test
    fun sdkErrorsBecomeTheirMessages() {
        val viewModel = paywall()
        fun messageFor(code: SelnodexErrorCode): String? {
            // Clearing the event first makes a code that posts no dialog read as null instead of
            // the previous label.
            viewModel.behaviorEvent.value = null
            MelraLiaViewModel.showPurchaseError(viewModel, BillingErrorMapper().convertEntity(SelnodexError("", code)))
            return viewModel.dialog
        }
        // Codes 1 to 4 come first and code 0 last. The first of them posts no dialog and code 0
        // gives the unknown-error dialog.
        assertEquals(
            listOf(null, "no_internet_connection_dialog_id", "you_have_already_subscribed_dialog_id", "no_active_subscriptions_dialog_id", "unknown_error_dialog_id"),
            SelnodexErrorCode.values().toList().let { listOf(it[1], it[2], it[3], it[4], it[0]) }.map(::messageFor),
        )
    }

    /**
     * Collects TextView texts depth-first and skips any subtree that is not visible.
     */
    private fun texts(view: View): List<String> = if (view.visibility != View.VISIBLE) emptyList() else when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
