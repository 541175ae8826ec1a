package navigation

import androidx.lifecycle.LifecycleOwner
import app.navigation2.NavigateTo

/**
 * A router that goes straight to its targets, when it can navigate.
 */
interface Navigator : Router {
    fun onLifecycle(owner: LifecycleOwner)
    fun canNavigate(): Boolean
    fun navigate(navigateTo: NavigateTo)

    override fun route(navigateTo: NavigateTo) {
        if (canNavigate()) navigate(navigateTo)
    }
}
