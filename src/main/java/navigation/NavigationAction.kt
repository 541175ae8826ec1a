package navigation

/**
 * A navigation target as the routers read it: only its value string.
 */
interface NavigationAction {
    val value: String
}
