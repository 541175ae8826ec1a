/*
 * Binds the dev menu view model to its generated layout and taps each item. It checks what each
 * tap causes: a remote-config fetch, an emission on the refresh flow, navigation targets from
 * navigationEvent, and the text field being cleared. The view model sits on a SyncControllerImpl
 * built from a real preferences repository and ImeStatusImpl over a shared-preferences store, a
 * launch tracker fixed at seven and the recording repository below. onStart must run and the
 * looper must drain before the labels show anything.
 */
package screens

import android.app.Application
import android.view.LayoutInflater
import app.devmenu.DevMenuBindingBase
import app.review.LaunchTracker
import app.sync.SyncControllerImpl
import devmenu.ItemData
import device.PreferencesRepositoryImpl
import fonts.KeyboardFontRepository
import io.selvimex.fonts.devmenu.presentation.viewmodel.DevMenuViewModel
import app.device.DevicePrefs
import app.keyboard.status.ImeStatusImpl
import app.storage2.SharedPreferencesStore
import keyboardprefs.PreferenceStoreAdapter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.activity.ComponentActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DevMenuTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * In call order; only fetchRemoteConfig writes here.
     */
    private val calls = mutableListOf<String>()

    /** The keyboard font repository's impl is not in the tree yet: this records the dev menu's start. */
    private val session = object : KeyboardFontRepository {
        // Zero values for every rate-us setting, so none of them comes from a config.
        override val rateUsFirstSession = 0L
        override val rateUsSessionFrequency = 0L
        override val rateUsMaxPrompts = 0L
        override fun resetSessionCount() = Unit
        override fun fetchRemoteConfig() { calls += "start" }
    }

    @Test
    fun itemsStartSyncRefreshRateUsAndOpenScreens() {
        val prefs = SharedPreferencesStore(context, context.getSharedPreferences("a", 0), context.getSharedPreferences("b", 0))
        // A default MutableSharedFlow keeps no replay and drops an emission that has no
        // subscriber, so the test subscribes before the tap that emits.
        val refresh = MutableSharedFlow<Unit>()
        val launches = object : LaunchTracker {
            override fun recordLaunch() = Unit
            // The count of seven comes back as the "7" shown in labelText.
            override fun getCount() = 7
        }
        val viewModel = DevMenuViewModel(
            ItemData(),
            SyncControllerImpl(refresh, PreferencesRepositoryImpl(context, DevicePrefs(prefs)), session, ImeStatusImpl(context, PreferenceStoreAdapter(prefs)), launches)
        )
        val targets = mutableListOf<String>()
        // observeForever needs no lifecycle owner, so every navigation event is recorded, as its
        // target's string value.
        viewModel.navigationEvent.observeForever { targets += it.content.target.value }
        val binding = DevMenuBindingBase.inflate(LayoutInflater.from(context))
        binding.setItem(viewModel.form)
        binding.setHandler(viewModel.handler)
        // The activity is built but not set up; onStart only receives it.
        viewModel.onStart(Robolectric.buildActivity(ComponentActivity::class.java).get())
        shadowOf(context.mainLooper).idle()
        assertEquals("7", binding.labelText.text.toString())
        assertEquals("0", binding.valueText.text.toString())

        // This item asks the repository for its remote config, the only call recorded.
        binding.secondText.performClick()
        assertEquals(listOf("start"), calls)
        runBlocking {
            // The collector is launched first, and yield() lets it subscribe on runBlocking's
            // single thread before the click. join() waits until it has received the emission, so
            // the test hangs if the click emits nothing.
            val heard = launch { refresh.first() }
            yield()
            binding.fifthText.performClick()
            shadowOf(context.mainLooper).idle()
            heard.join()
        }
        // Each tap posts one target, in the order asserted below.
        listOf(binding.titleText, binding.thirdText, binding.seventhText, binding.iconView).forEach { it.performClick() }
        assertEquals(listOf("rate_app_negative", "how_to_debug", "onboarding", "back"), targets)

        // The clear icon empties the field only after the looper drains.
        binding.editText.setText("typed")
        binding.actionIcon.performClick() // Clear
        shadowOf(context.mainLooper).idle()
        assertEquals("", binding.editText.text.toString())
    }
}
