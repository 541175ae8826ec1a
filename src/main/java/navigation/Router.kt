package navigation

import androidx.navigation.NavController
import app.navigation2.NavigateTo

/**
 * Takes a screen's navigation events to where they lead.
 */
interface Router {
    fun route(navigateTo: NavigateTo)

    /** Hands over the host's navigation controller; a router with no fragment destinations needs none. */
    fun attach(controller: NavController) {}

    /** True when the current screen keeps the back press; null when no screen answers. */
    fun isBackHandled(): Boolean? = null
}
