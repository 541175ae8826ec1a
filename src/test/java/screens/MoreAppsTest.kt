/*
 * Starts the app's root activity, navigates to the more-info screen, taps the row that opens the
 * more-apps list, then checks the list, the store intent for a tapped card and the back
 * navigation. With no @Config, the application Robolectric runs is the app's own or its
 * Test-prefixed subclass. shown() drains the main looper and returns the data binding of the last
 * fragment in the nav host, cast to whatever type the caller asks for.
 */
package screens

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import app.ui.moreapps.MoreAppsAdapter
import databinding.FragmentMoreAppsBinding
import io.selvimex.fonts.R
import navigation.NavTarget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.moreinfo.FragmentMoreInfoBindingImpl

@RunWith(RobolectricTestRunner::class)
class MoreAppsTest {
    @Test
    fun moreInfoListsTheAppsAndOpensTheTappedOnesStorePage() {
        // Loaded by name and cast, so the root activity is started as the launcher would start it.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("io.selvimex.fonts.root.presentation.view.activity.RootActivity") as Class<BaseActivity<*>>
        val root = Robolectric.buildActivity(type).setup().get()
        // The nav host sits in the root container, and its child fragment manager holds the shown
        // screens.
        val host = root.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment
        fun <T> shown(): T { shadowOf(root.mainLooper).idle(); @Suppress("UNCHECKED_CAST") return host.childFragmentManager.fragments.last().requireView().getTag(R.id.dataBinding) as T }
        // The root view model's navigate starts the route; shown() lets it run first.
        root.viewModel.navigate(NavTarget.MORE_INFO)
        shown<FragmentMoreInfoBindingImpl>().themeRow.performClick()
        // As the route opens it: no colour for the cards, so they take the white fallback.
        val binding = shown<FragmentMoreAppsBinding>()

        // Two apps, in this order; every card has the white fallback colour.
        assertEquals(listOf("FLTR", "INPREVIEW"), (binding.list.adapter as MoreAppsAdapter).items.map { it.id })
        assertEquals(listOf(R.color.more_apps_white), (binding.list.adapter as MoreAppsAdapter).items.map { it.backgroundColorRes }.distinct())
        // Position 1 is the second app, so its store page is the one checked below.
        binding.list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Robolectric records started activities, so the ACTION_VIEW intent can be read without a
        // store app.
        val store = shadowOf(root).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://play.google.com/store/apps/details?id=io.sampleapps.inpreview", store.action to store.dataString)
        // Back leaves the list and returns the nav controller to the more-info destination.
        binding.backIcon.performClick()
        shadowOf(root.mainLooper).idle()
        assertEquals(R.id.moreInfoFragment, host.navController.currentDestination?.id)
    }
}
