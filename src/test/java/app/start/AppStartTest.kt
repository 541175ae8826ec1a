package app.start

import android.content.Intent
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
    private val component get() = app.generatedComponent() as AppComponent

    @Test
    fun startInjectsTheInitializerAndRegistersTheReceiver() {
        assertTrue(app.interactor is SupportSetupImpl)
        assertTrue(shadowOf(app).registeredReceivers.any {
            it.broadcastReceiver is InputMethodStateReceiver &&
                it.intentFilter.hasAction(Intent.ACTION_INPUT_METHOD_CHANGED)
        })
    }

    @Test
    fun keyboardChangeBroadcastReachesTheInteractor() {
        val watcher = component.inputMethodStateWatcher.get() as InputMethodStateEmitterImpl
        val received = CountDownLatch(1)
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch { watcher.getFlow().first(); received.countDown() }
        while (watcher.getStateFlow().subscriptionCount.value == 0) Thread.sleep(5)

        app.sendBroadcast(Intent(Intent.ACTION_INPUT_METHOD_CHANGED))
        shadowOf(app.mainLooper).idle()

        assertTrue(received.await(5, TimeUnit.SECONDS))
        scope.cancel()
    }

    @Test
    fun newPushTokenReachesAdjust() {
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onNewToken("push-token-1")
        assertEquals("push-token-1", Adjust.getPushToken())
    }
}
