/*
 * Robolectric tests that inflate the success layout over a SuccessViewModel built on
 * SuccessStateRepositoryImpl, with in-test fakes for the subscribed flag, keyboard changes,
 * keyboard status and analytics. Clicks go through the bound views, and their results are read
 * from the view model's navigationEvent. State changes are pushed into the fakes, and the main
 * looper is idled so that posted work runs before the assertions.
 */
package success

import testing.RecordingAnalytics
import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import app.keyboard.status.ImeStatus
import app.store.FalseFlagStore
import app.success.SuccessBinding
import flow.bridge.StateFlowSource
import io.selvimex.fonts.success.presentation.viewmodel.SuccessViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import navigation.MelraLiaNavData
import navigation.NavTarget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import successstate.SuccessStateRepositoryImpl

/** The success screen: its buttons through the binding, and the states it follows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SuccessScreenTest {
    private val context = RuntimeEnvironment.getApplication()
    private val subscribed = FalseFlagStore()
    private val imeChanges = object : StateFlowSource<Unit> {
        // One slot of buffer lets the non-suspending tryEmit in the second test hold the change
        // for a subscribed collector until the looper idles. Without the buffer, tryEmit would
        // return false while a collector is subscribed, and the change would be dropped.
        val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        override fun getStateFlow() = changes
        override fun getFlow() = changes
    }
    /**
     * isDefaultInputMethod reads this on every call, so setting it to false before a keyboard
     * change alters what the repository sees on its next check.
     */
    private var imeReady = true
    private val ime = object : ImeStatus {
        override fun isDefaultInputMethod() = imeReady
        override fun isEnabled() = true
        override fun recordPrompt() = Unit
        override val showCount = 0
    }
    private val analytics = RecordingAnalytics()
    private val viewModel = SuccessViewModel(SuccessViewModel2(), SuccessStateRepositoryImpl(subscribed, imeChanges, ime, analytics))
    private val binding = SuccessBinding.inflate(LayoutInflater.from(context)).apply {
        viewModel = this@SuccessScreenTest.viewModel.form
        fontsViewModel = this@SuccessScreenTest.viewModel.actions
        executePendingBindings()
        // The shine loops for as long as the screen shows; Robolectric runs view animations to
        // their end on the looper, so the test stops it before running the looper.
        (this as app.success.SuccessBindingImpl).shineView.clearAnimation()
    }

    /**
     * performClick runs the handler at once, and the helper then reads the current event. A click
     * that posts nothing therefore yields the earlier target, and a missing event fails on the
     * null assertion.
     */
    private fun clicked(view: android.view.View) = view.performClick().let { viewModel.navigationEvent.value!!.content }

    @Test
    fun buttonsGoWhereTheCodeSays() {
        val tryFonts = clicked(binding.tryFontsLayout)
        assertEquals(NavTarget.SUBSCRIPTIONS_MAIN, tryFonts.target)
        assertEquals(MelraLiaNavData(modal = true, analyticPlacement = "main_screen"), tryFonts.data)
        assertEquals(NavTarget.MORE_INFO, clicked(binding.closeButton).target)
        assertEquals(NavTarget.SHARE, clicked(binding.doneButton).target)
    }

    @Test
    fun subscribingHidesTryFontsAndAKeyboardChangeBringsBackTheHowTo() {
        runBlocking { subscribed.getMutableState().emit(true) }
        shadowOf(Looper.getMainLooper()).idle()
        // This runs the binding pass directly, so the visibility check does not depend on whether
        // a posted rebind has already run.
        binding.executePendingBindings()
        assertEquals(android.view.View.GONE, binding.tryFontsLayout.visibility)

        imeReady = false
        imeChanges.changes.tryEmit(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NavTarget.HOW_TO_ROOT, viewModel.navigationEvent.value!!.content.target)
        assertTrue(viewModel.interactor.shouldShowHowToRoot())
    }
}
