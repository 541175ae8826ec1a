/*
 * Starts the real application under Robolectric and checks four paths end to end. The first is the
 * injected support interactor and the registered keyboard-change receiver. The second is a
 * keyboard-change broadcast travelling through that receiver to the watcher's flow. The third is a
 * new push token reaching Adjust through the messaging service, and the fourth is the root
 * activity's start destination and Back handling. The application and its generated component are
 * read through getters, so each access sees the application Robolectric created for the current
 * test.
 */
package app.start

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import io.selvimex.fonts.R
import app.di.AppComponent
import app.inputmethod.InputMethodStateReceiver
import com.adjust.sdk.Adjust
import imestate.InputMethodStateEmitterImpl
import io.selvimex.fonts.messaging.presentation.service.MessagingService
import io.selvimex.fonts.presentation.app.FontsApplication
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.SupportSetupImpl

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app get() = RuntimeEnvironment.getApplication() as FontsApplication
    /**
     * The generated component is cast to AppComponent so the tests can pull the same providers the
     * app injects, such as the input-method watcher.
     */
    private val component get() = app.generatedComponent() as AppComponent

    @Test
    fun startInjectsTheInitializerAndRegistersTheReceiver() {
        assertTrue(app.interactor is SupportSetupImpl)
        // Passes only if some registered receiver is an InputMethodStateReceiver whose filter
        // carries ACTION_INPUT_METHOD_CHANGED; a receiver of that type registered without the
        // action does not count.
        assertTrue(shadowOf(app).registeredReceivers.any {
            it.broadcastReceiver is InputMethodStateReceiver &&
                it.intentFilter.hasAction(Intent.ACTION_INPUT_METHOD_CHANGED)
        })
    }

    @Test
    fun keyboardChangeBroadcastReachesTheInteractor() {
        val watcher = component.inputMethodStateWatcher.get() as InputMethodStateEmitterImpl
        // The latch lets the test thread wait for the collector, which runs on the Default
        // dispatcher and not on the Robolectric main looper.
        val received = CountDownLatch(1)
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch { watcher.getFlow().first(); received.countDown() }
        // Busy-waits until the watcher's state flow reports a subscriber; a broadcast sent before
        // that could be emitted with nobody collecting, and the latch would never count down.
        while (watcher.getStateFlow().subscriptionCount.value == 0) Thread.sleep(5)

        app.sendBroadcast(Intent(Intent.ACTION_INPUT_METHOD_CHANGED))
        // The broadcast is delivered on the main looper, so idling it runs the receiver before the
        // wait below.
        shadowOf(app.mainLooper).idle()

        // Fails if no emission arrives within five seconds; cancelling the scope afterwards stops
        // the collector.
        assertTrue(received.await(5, TimeUnit.SECONDS))
        scope.cancel()
    }

    @Test
    fun newPushTokenReachesAdjust() {
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        // Calls the token callback directly on a service that Robolectric built and created, then
        // reads the token back from Adjust, so the service must forward it unchanged.
        service.onNewToken("push-token-1")
        assertEquals("push-token-1", Adjust.getPushToken())
    }

    @Test
    fun launchShowsTheStartScreenAndBackGoesThroughTheRouter() {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("io.selvimex.fonts.root.presentation.view.activity.RootActivity") as Class<AppCompatActivity>
        val activity = Robolectric.buildActivity(type).setup().get()
        // The nav controller belongs to the NavHostFragment in root_nav_container; it is read
        // after setup(), so the graph's start destination is already current.
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment).navController
        assertEquals(R.id.onboardingFragment, nav.currentDestination?.id)

        // Moves to the negative rate-us screen and then presses Back; idling after each step lets
        // the navigation and the back dispatch complete before the checks.
        nav.navigate(R.id.rateUsNegativeFragment, bundleOf("debug" to true))
        shadowOf(activity.mainLooper).idle()
        activity.onBackPressed()
        shadowOf(activity.mainLooper).idle()

        // Back must return to onboarding and not finish the activity, so the press has to go
        // through navigation rather than the default finish.
        assertEquals(R.id.onboardingFragment, nav.currentDestination?.id)
        assertFalse(activity.isFinishing)
    }
}
