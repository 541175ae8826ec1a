/*
 * Drives the onboarding view model through its pages under Robolectric. It uses real settings,
 * step storage and stepper over one shared-preferences file, plus an ImeStatus that reports the
 * keyboard as neither enabled nor default. The first test binds the view model's models to the
 * inflated layout, taps the action text twice and checks the page texts, the paywall navigation,
 * the recorded analytics and that onboarding is switched off. The second sets debug mode, advances
 * with next() directly and checks that the run ends by going back. Every step is followed by
 * idle(), which drains the looper and waits out the click debounce.
 */
package onboarding

import testing.RecordingAnalytics
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.device.DevicePrefs
import app.keyboard.status.ImeStatus
import app.onboarding.OnboardingCarouselListener
import app.storage2.SharedPreferencesStore
import io.selvimex.fonts.BR
import io.selvimex.fonts.onboarding.presentation.viewmodel.OnboardingViewModel
import keyboardsettings.SettingsStoreImpl
import navigation.MelraLiaNavData
import navigation.NavTarget
import onboardingflow.OnboardingInteractorImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import screenstate.ScreenViewModel
import stepstorage.StepStorageImpl
import ui.onboarding.OnboardingBinding
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("test", 0)
    /**
     * The same preferences object is passed twice to SharedPreferencesStore, so the flag the flow
     * writes is the one these settings read back in the assertions.
     */
    private val settings = SettingsStoreImpl(DevicePrefs(SharedPreferencesStore(app, prefs, prefs)))
    private val analytics = RecordingAnalytics()
    /**
     * Fixed answers: the keyboard is never default or enabled and no prompt has been shown, so the
     * flow never sees the keyboard as ready.
     */
    private val ime = object : ImeStatus {
        override fun isDefaultInputMethod() = false
        override fun isEnabled() = false
        override fun recordPrompt() = Unit
        override val showCount = 0
    }

    /**
     * Each call builds a new stepper and step storage but shares this test's settings, ImeStatus
     * and analytics, so assertions on them see what the view model did.
     */
    private fun viewModel() = OnboardingViewModel(ScreenViewModel(),
        OnboardingInteractorImpl(OnboardingStepperImpl(app, StepStorageImpl()), settings, ime, analytics))

    // The click debouncer reads the wall clock: a person's next tap comes later than 300 ms.
    private fun idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(310) }

    @Test
    fun stepsPageByPageThenOpenThePaywall() {
        // Fresh preferences start with onboarding on; the last assertion checks that finishing the
        // run turned it off.
        assertTrue(settings.isOnboardingEnabled())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val vm = viewModel()
        // lifecycleOwner lets the binding observe the view model's live values, so the page texts
        // update after each idle().
        val binding = OnboardingBinding.inflate(activity.layoutInflater).apply {
            setVariable(BR.contentModel, vm.form)
            setVariable(BR.videoModel, vm.nextAction)
            setVariable(BR.carouselListener, OnboardingCarouselListener())
            setVariable(BR.lifecycleOwner, activity)
        }
        idle()
        // First page: five carousel items and a visible thumbnail.
        assertEquals("Fancy fonts and symbols", binding.detailText.text.toString())
        assertEquals(5, binding.carousel.childCount)
        assertEquals(View.VISIBLE, binding.thumbnailImage.visibility)

        // The first tap moves to the second page, where the carousel is hidden.
        binding.actionText.performClick(); idle()
        assertEquals("Use in all apps", binding.detailText.text.toString())
        assertEquals(View.GONE, binding.carousel.visibility)

        // A tap on the last page ends the run: the view model posts navigation to the paywall with
        // placement "on_start" and both flags false.
        binding.actionText.performClick(); idle()
        val nav = vm.navigationEvent.value!!.content
        assertEquals(NavTarget.SUBSCRIPTIONS_MAIN, nav.target)
        assertEquals(MelraLiaNavData(false, false, "on_start"), nav.data)
        // One shown event per page, in page order; nothing is recorded for ending the run.
        assertEquals(listOf("onboarding_screen1_shown", "onboarding_screen2_shown"), analytics.events)
        assertFalse(settings.isOnboardingEnabled())
    }

    @Test
    fun debugRunGoesBackAndLeavesOnboardingOn() {
        val vm = viewModel()
        vm.interactor.setDebug(true)
        // Passes 0 and 1 call next() after draining, and pass 2 only drains, so the event from the
        // second next() is posted before it is read.
        repeat(3) { idle(); if (it < 2) vm.next() }
        // In debug mode the run ends by going back instead of opening the paywall, and onboarding
        // stays on.
        assertEquals(NavTarget.BACK, vm.navigationEvent.value!!.content.target)
        assertTrue(settings.isOnboardingEnabled())
        // The stepper starts over after its end.
        assertEquals("Fancy fonts and symbols", vm.interactor.getNextStep()!!.title)
    }
}
