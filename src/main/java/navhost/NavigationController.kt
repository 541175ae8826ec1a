package navhost

import android.os.Bundle

/**
 * The fragment destinations' side of navigation: back, or to a destination id with its arguments.
 */
interface NavigationController {
    fun goBack()
    fun navigate(destinationId: Int, args: Bundle?)
}
