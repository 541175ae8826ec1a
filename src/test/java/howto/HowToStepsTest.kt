/*
 * Builds the setup popup controller by hand from real stores over one preferences file, a
 * recording analytics sink and a change flow the test feeds, then walks the how-to screen through
 * enabling and selecting the keyboard. Keyboard state is set the way Android exposes it. The
 * enabled list goes through the InputMethodManager shadow, and the selected keyboard through
 * Settings.Secure.DEFAULT_INPUT_METHOD. screen() inflates the real how-to layout bound to the view
 * model, so the footer and header text checked are the text shown on screen. An emission on
 * changes makes the controller recompute, as a keyboard change would.
 */
package howto

import testing.RecordingAnalytics
import android.app.Application
import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import app.device.DevicePrefs
import app.keyboard.status.ImeStatusImpl
import app.popup.PopupControllerImpl
import app.setup.ResourceSetupStepFactory
import app.storage2.SharedPreferencesStore
import device.PreferencesRepositoryImpl
import flow.bridge.StateFlowSource
import keyboardprefs.PreferenceStoreAdapter
import keyboardsettings.SettingsStoreImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import io.selvimex.fonts.presentation.app.TestFontsApplication
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.dialog2.SolnoRoDialog
import app.howto.HowToBindingBase
import io.selvimex.fonts.R
import io.selvimex.fonts.howto.presentation.viewmodel.HowToViewModel
import navigation.NavTarget
import permission.PermissionPopupBehavior
import org.robolectric.Robolectric
import java.time.Duration

/** The how-to steps as the keyboard's state moves on, and the privacy prompt's answers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HowToStepsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The same preferences object fills both parameters, and every store and repository below
     * wraps this one file, so a value written through one is read by the others.
     */
    private val store = app.getSharedPreferences("test", 0).let { SharedPreferencesStore(app, it, it) }
    private val analytics = RecordingAnalytics()
    private val changes = object : StateFlowSource<Unit> {
        // With a buffer of one, tryEmit from the test thread succeeds without suspending while a
        // collector is attached; with no replay, an emission made before anyone collects is lost.
        val shared = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        // Both getters return the same flow, so the test's emissions reach the controller
        // whichever getter it collects.
        override fun getStateFlow() = shared
        override fun getFlow() = shared
    }
    private val controller = PopupControllerImpl(SettingsStoreImpl(DevicePrefs(store)),
        ImeStatusImpl(app, PreferenceStoreAdapter(store)), ResourceSetupStepFactory(app.resources),
        analytics, PreferencesRepositoryImpl(app, DevicePrefs(store)), changes)

    /**
     * The keyboard's component name, made of the package, a slash and the service class; enableIme
     * passes the part after the slash as the class name.
     */
    private val ime = "${app.packageName}/io.selvimex.fonts.inputmethod.presentation.view.input.InputMethodServiceView"

    // As Android does when the user switches the keyboard on in settings.
    private fun enableIme() {
        val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Replaces the enabled list with only this keyboard, so it reads as enabled and no other
        // keyboard does.
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(app.packageName, ime.substringAfter('/'), "Fonts", null)))
    }

    /**
     * Advances the main looper by one second and then also sleeps 310 ms of real time, because
     * looper time does not move wall-clock delays.
     */
    private fun idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(310) }

    private fun screen(vm: HowToViewModel): HowToBindingBase {
        // A device always has some keyboard as its default.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "com.other/.Ime")
        // The view model is started against a plain activity before the binding exists; idle()
        // after binding lets the form's values reach the views.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        vm.onCreate(activity)
        vm.onStart(activity)
        return DataBindingUtil.inflate<HowToBindingBase>(activity.layoutInflater, R.layout.fragment_how_to, null, false)
            .apply { item = vm.form; handler = vm.actionProvider; idle() }
    }

    @Test
    fun enableThenSelectThenSuccess() {
        val vm = HowToViewModel(HowToData(), controller)
        val binding = screen(vm)
        // The keyboard-setup prompt comes first; accepting it keeps one more for next time.
        (vm.behaviorEvent.value!!.content as SolnoRoDialog).clickGotIt()
        // Step 1 of 2 means the keyboard is not enabled yet.
        assertEquals("Step 1 of 2", binding.footerText.text.toString())

        binding.headerText.performClick()
        assertEquals(NavTarget.INPUT_METHOD_SETTINGS, vm.navigationEvent.value!!.content.target)
        // Enabling the keyboard while the screen is up raises a restart message instead of
        // advancing the step; refreshState below then reads the new state.
        enableIme(); idle()
        assertEquals(NavTarget.RESTART_ACTIVITY, vm.messageEvent.value!!.content.target)

        vm.refreshState(); idle()
        assertEquals("Select keyboard", binding.headerText.text.toString())
        binding.headerText.performClick()
        assertEquals(NavTarget.INPUT_METHOD_PICKER, vm.navigationEvent.value!!.content.target)
        // Making this keyboard the default and then emitting a change completes the tutorial,
        // which navigates to SUCCESS_ROOT.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime)
        changes.shared.tryEmit(Unit); idle()
        assertEquals(NavTarget.SUCCESS_ROOT, vm.navigationEvent.value!!.content.target)
        // While the prompt is due again (REPEAT), step two's screen is not reported as shown.
        assertEquals(listOf("tutorial_screen1_shown", "privacy_popup_shown", "tutorial_screen1_action",
            "tutorial_screen2_action"), analytics.events)
    }

    @Test
    @Config(application = TestFontsApplication::class)
    fun enablingTheKeyboardInSettingsRestartsTheStoppedApp() {
        // With another keyboard as the default, the how-to opens at the enable step, whose header
        // click opens the input method settings.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "com.other/.Ime")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("io.selvimex.fonts.root.presentation.view.activity.RootActivity") as Class<BaseActivity<*>>
        val launch = Robolectric.buildActivity(type).setup()
        val root = launch.get()
        root.viewModel.navigate(NavTarget.HOW_TO_ROOT, false); idle()
        val host = root.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment
        (host.childFragmentManager.fragments.last().requireView().getTag(R.id.dataBinding) as HowToBindingBase).headerText.performClick()
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(root).nextStartedActivity.action)

        launch.pause().stop() // the system settings are in front
        enableIme(); idle()
        // Once the keyboard is enabled while the activity is stopped, the app starts its own root
        // activity again.
        assertEquals(type.name, shadowOf(root).nextStartedActivity?.component?.className)
    }

    @Test
    fun miuiPopupAfterThePromptOpensThePermissionScreen() {
        ShadowBuild.setVersionRelease("11.0.1") // as its caller parses it: "11.0"
        // With showPopUpWindows set, dismissing the privacy prompt brings up the permission popup,
        // and dismissing that popup navigates to the permission screen.
        val vm = HowToViewModel(HowToData(), controller).apply { showPopUpWindows = true }
        screen(vm)
        (vm.behaviorEvent.value!!.content as SolnoRoDialog).onDismiss()
        (vm.behaviorEvent.value!!.content as PermissionPopupBehavior).onDismiss!!()
        assertEquals(NavTarget.POP_UP_WINDOWS_FROM_BACKGROUND_PERMISSION, vm.navigationEvent.value!!.content.target)
        assertTrue(analytics.events.containsAll(listOf("miui_users_popup_shown", "miui_users_popup_action")))
    }

    @Test
    fun enableComesBeforeSelect() {
        // Selected by the system but not enabled still reads as step one.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime)
        // Selected but not enabled still gives step1 and the Set up button text.
        assertEquals("Set up", controller.getTutorialState().apply { assertTrue(step1) }.buttonText)

        enableIme()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "com.other/.Ime")
        assertEquals("Select keyboard", controller.getTutorialState().apply { assertTrue(step2) }.buttonText)

        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime)
        // Enabled and selected together give step3.
        assertTrue(controller.getTutorialState().step3)
    }

    @Test
    fun privacyPromptRepeatsOnceAfterAcceptAndStopsAfterDecline() {
        // A fresh store shows the prompt, and one acceptance leaves it due once more; a second
        // acceptance turns it off.
        assertTrue(controller.shouldShowPrivacyPopup)
        controller.reportPrivacyAction(true)
        assertTrue(controller.shouldShowPrivacyPopup)
        controller.reportPrivacyAction(true)
        assertFalse(controller.shouldShowPrivacyPopup)

        // Writes 0 to keyboard_setup_state directly in the shared file; a decline after that must
        // still turn the prompt off.
        store.putInt("keyboard_setup_state", 0)
        controller.reportPrivacyAction(false)
        assertFalse(controller.shouldShowPrivacyPopup)
        // The three reports together leave a single privacy_popup_action event.
        assertEquals(listOf("privacy_popup_action"), analytics.events)
    }
}
