package router

import app.navigation2.NavigateTo
import navhost.NavigationController

/**
 * Carries out navigation targets inside one activity.
 */
interface Navigation {
    fun navigate(navigateTo: NavigateTo)
    fun setNavigator(navigator: NavigationController)

    /** The current screen's back flag, null when there is no screen to ask. */
    fun getCurrentFragmentFlag(): Boolean?
}
