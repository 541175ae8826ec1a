package app.navigation

import androidx.lifecycle.LifecycleOwner
import app.navigation2.NavigateTo

/**
 * Carries out a view model's navigation requests: screens of the app, or the keyboard's targets.
 */
interface Navigator {
    fun onLifecycle(owner: LifecycleOwner)
    fun canNavigate(): Boolean
    fun navigate(navigateTo: NavigateTo)
}
