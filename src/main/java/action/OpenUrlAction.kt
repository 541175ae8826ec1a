package action

import navigation.NavTarget
import navigation.NavigationAction

/**
 * Opens the URL passed as the navigation data (the handler's MORE_APPS_URL target).
 */
class OpenUrlAction : NavigationAction {
    override val value: String
        get() = NavTarget.MORE_APPS_URL.value
}
