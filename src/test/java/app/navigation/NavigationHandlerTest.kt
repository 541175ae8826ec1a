/*
 * Runs NavigationHandler under Robolectric on a bare FragmentActivity, with a navigator that
 * records each destination id and its arguments, so in-app targets are checked without a nav
 * graph. Targets outside the app are checked through the intents the activity starts. One test
 * drives the real root activity, loaded by class name, to show that root screens clear the back
 * stack. The last test checks what RouterImpl answers when asked about back.
 */
package app.navigation

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import app.di.RouterImpl
import app.navigation.impl.NavigationHandler
import app.navigation2.NavigateTo
import io.selvimex.android.support.SupportController
import io.selvimex.fonts.R
import navhost.NavigationController
import navigation.InputMethodNavData
import navigation.NavTarget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationHandlerTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val handler = NavigationHandler(activity, SupportController())
    /**
     * Each entry is a destination id with its bundle; goBack is logged as -1 with no bundle.
     */
    private val routes = mutableListOf<Pair<Int, Bundle?>>()

    init {
        handler.setNavigator(object : NavigationController {
            override fun goBack() { routes += -1 to null }
            override fun navigate(destinationId: Int, args: Bundle?) { routes += destinationId to args }
        })
    }

    @Test
    fun fragmentTargetsCarryTheirArguments() {
        handler.navigate(NavigateTo(NavTarget.HOW_TO_ROOT, true))
        handler.navigate(NavigateTo(NavTarget.RATE_APP_NEGATIVE, InputMethodNavData(true, true, NavTarget.RATE_APP_NEGATIVE, "keyboard")))
        handler.navigate(NavigateTo(NavTarget.BACK, Unit))

        assertEquals(R.id.rootHowToFragment, routes[0].first)
        // The true given with HOW_TO_ROOT is expected back under this argument key.
        assertTrue(routes[0].second!!.getBoolean("show_pop_up_windows_permission"))
        assertEquals(R.id.rateUsNegativeFragment, routes[1].first)
        assertTrue(routes[1].second!!.getBoolean("debug"))
        assertEquals(-1, routes[2].first)
    }

    @Test
    fun rootScreensClearTheStackSoBackLeavesTheApp() {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("io.selvimex.fonts.root.presentation.view.activity.RootActivity") as Class<BaseActivity<*>>
        val root = Robolectric.buildActivity(type).setup().get()
        val nav = (root.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment).navController
        root.viewModel.navigate(NavTarget.HOW_TO_ROOT, false)
        // Runs the queued work so the how-to screen is in place before the next navigation.
        shadowOf(root.mainLooper).idle()
        root.viewModel.navigate(NavTarget.SUCCESS_ROOT) // no idle: the success screen's shine loops

        // With no previous entry, the success screen is the only one on the stack, so back has to
        // finish the activity.
        assertEquals(R.id.rootSuccessFragment, nav.currentDestination?.id)
        assertNull(nav.previousBackStackEntry)
        root.onBackPressed()
        assertTrue(root.isFinishing)
    }

    @Test
    fun outsideTargetsStartTheIntentAndroidWouldReceive() {
        handler.navigate(NavigateTo(NavTarget.PRIVACY_POLICY, Unit))
        // Each navigate starts one intent, and nextStartedActivity takes them off in the order
        // they were started.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        handler.navigate(NavigateTo(NavTarget.INPUT_METHOD_SETTINGS, Unit))
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        handler.navigate(NavigateTo(NavTarget.RESTART_ACTIVITY, Unit))
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(activity.javaClass.name, restart.component!!.className)
        // Restarting relaunches the same activity class with CLEAR_TOP set.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        handler.navigate(NavigateTo(NavTarget.CLOSE_APP, Unit))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backWithNoScreenFallsThroughToTheActivity() {
        // The answer is null both before and after a handler is set, so neither one claims back
        // and the activity handles it.
        val router = RouterImpl(null)
        assertNull(router.isBackHandled())
        router.handler = handler
        assertNull(router.isBackHandled())
    }
}
