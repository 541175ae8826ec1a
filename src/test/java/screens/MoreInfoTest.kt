/*
 * Binds the more-info view model to its generated layout. It checks what each row shows and opens,
 * and how the support badge follows unread replies. The view model's support repository is built
 * from a FalseFlagStore for the subscription state, a SupportController and a preferences
 * repository. JUnit builds these fields anew for each test, and targets records every navigation
 * target from the moment the view model exists. settle() drains the main looper and then runs
 * pending bindings, so changed values reach the views before each check.
 */
package screens

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import app.device.DevicePrefs
import app.settings.SettingsState
import app.storage2.SharedPreferencesStore
import app.store.FalseFlagStore
import app.support.SupportUpdatesController
import app.support2.SupportRepositoryImpl
import device.PreferencesRepositoryImpl
import io.selvimex.android.support.SupportController
import io.selvimex.fonts.moreinfo.presentation.viewmodel.MoreInfoViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.moreinfo.FragmentMoreInfoBinding
import ui.moreinfo.FragmentMoreInfoBindingImpl
import zendesk.support.Request
import zendesk.support.RequestProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoreInfoTest {
    private val context = RuntimeEnvironment.getApplication()
    private val subscribed = FalseFlagStore()
    private val support = SupportController()
    private val prefs = SharedPreferencesStore(context, context.getSharedPreferences("a", 0), context.getSharedPreferences("b", 0))
    private val viewModel = MoreInfoViewModel(
        SettingsState(), SupportRepositoryImpl(subscribed, support, PreferencesRepositoryImpl(context, DevicePrefs(prefs)))
    )
    /**
     * The observer is added as the list is built, so no event is missed.
     */
    private val targets = mutableListOf<String>().also { list ->
        viewModel.navigationEvent.observeForever { list += it.content.target.value }
    }
    private val binding = FragmentMoreInfoBinding.inflate(LayoutInflater.from(context)).apply {
        setViewModel(this@MoreInfoTest.viewModel.form)
        setSettingsModel(this@MoreInfoTest.viewModel.handler)
    } as FragmentMoreInfoBindingImpl

    private fun settle() {
        shadowOf(context.mainLooper).idle()
        binding.executePendingBindings()
    }

    @Test
    fun rowsShowTheirStateAndOpenTheirTargets() {
        settle()
        assertEquals("support@company.example", binding.crownLabel.text.toString())
        assertEquals(View.GONE, binding.crownRow.visibility) // the dev menu row is for dev builds
        assertEquals(View.VISIBLE, binding.rootLayout.visibility)
        // Each tap posts one target, in the order asserted below.
        listOf(binding.sizeRow, binding.themeRow, binding.shareRow, binding.fontsRow, binding.keyboardsRow, binding.fontsIcon)
            .forEach { it.performClick() }
        assertEquals(listOf("how_to_use", "more_apps", "support", "terms_of_use", "privacy_policy", "back"), targets)

        // Changing the flag store's mutable state is what the screen follows; settle() carries it
        // through to the views.
        subscribed.getMutableState().value = true
        settle()
        assertEquals(View.GONE, binding.rootLayout.visibility) // no offer for a subscriber
    }

    @Test
    fun badgeCountsSupportRepliesNotYetRead() {
        // Two requests, two replies on request 1 and none on request 2 give two unread replies in
        // all.
        val requests = RequestProvider()
        requests.addRequest(Request("1", emptyList()))
        requests.addRequest(Request("2", emptyList()))
        repeat(2) { requests.addReply("1") }
        // The checker reads these requests and writes its count into the controller's unreadCount
        // flow.
        support.updateChecker = SupportUpdatesController(requests, support.unreadCount)
        runBlocking {
            // getUpdates returns the count at once. The flow may update later, so the test waits
            // up to five seconds for it to reach 2.
            assertEquals(2, support.getUpdates(true))
            withTimeout(5_000) { support.unreadCount.first { it == 2 } }
        }
        settle()
        // The badge text shows the count, and the badge is visible only when there are unread
        // replies.
        assertEquals("2", binding.titleText.text.toString())
        assertEquals(View.VISIBLE, binding.badgeLayout.visibility)
    }
}
