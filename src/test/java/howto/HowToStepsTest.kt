package howto

import analytics.AnalyticsTracker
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

/** The how-to steps as the keyboard's state moves on, and the privacy prompt's answers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HowToStepsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val store = app.getSharedPreferences("test", 0).let { SharedPreferencesStore(app, it, it) }
    private val events = mutableListOf<String>()
    private val analytics = object : AnalyticsTracker {
        override fun initAppsFlyer(userId: String) = Unit
        override fun initAmplitude(context: Application, userId: String) = Unit
        override fun logFirebaseEvent(name: String, props: Map<String, Any>) = Unit
        override fun logAmplitudeEvent(name: String, props: Map<String, Any>) { events += name }
        override fun setFirebaseUserId(userId: String) = Unit
        override val appsFlyerUid: String? = null
        override val configId: String? = null
    }
    private val changes = object : StateFlowSource<Unit> {
        val shared = MutableSharedFlow<Unit>()
        override fun getStateFlow() = shared
        override fun getFlow() = shared
    }
    private val controller = PopupControllerImpl(SettingsStoreImpl(DevicePrefs(store)),
        ImeStatusImpl(app, PreferenceStoreAdapter(store)), ResourceSetupStepFactory(app.resources),
        analytics, PreferencesRepositoryImpl(app, DevicePrefs(store)), changes)

    @Test
    fun enableComesBeforeSelect() {
        val ime = "${app.packageName}/io.selvimex.fonts.inputmethod.presentation.view.input.InputMethodServiceView"
        // Selected by the system but not enabled still reads as step one.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime)
        assertEquals("Set up", controller.getTutorialState().apply { assertTrue(step1) }.buttonText)

        val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(app.packageName, ime.substringAfter('/'), "Fonts", null)))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "com.other/.Ime")
        assertEquals("Select keyboard", controller.getTutorialState().apply { assertTrue(step2) }.buttonText)

        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime)
        assertTrue(controller.getTutorialState().step3)
    }

    @Test
    fun privacyPromptRepeatsOnceAfterAcceptAndStopsAfterDecline() {
        assertTrue(controller.shouldShowPrivacyPopup)
        controller.reportPrivacyAction(true)
        assertTrue(controller.shouldShowPrivacyPopup)
        controller.reportPrivacyAction(true)
        assertFalse(controller.shouldShowPrivacyPopup)

        store.putInt("keyboard_setup_state", 0)
        controller.reportPrivacyAction(false)
        assertFalse(controller.shouldShowPrivacyPopup)
        assertEquals(listOf("privacy_popup_action"), events)
    }
}
