/*
 * Handles the navigation targets that belong to the input method. It either opens the system
 * keyboard picker or launches RootActivity with the navigation data, and it ignores any other
 * target. It always reports that it can navigate.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidutil.inputMethodManager
import androidx.lifecycle.LifecycleOwner
import app.navigation2.NavigateTo
import io.selvimex.fonts.root.presentation.view.activity.RootActivity
import navigation.InputMethodNavData
import navigation.NavTarget

class InputMethodNavigator(
    private val context: Context
) : Navigator {

    override fun onLifecycle(owner: LifecycleOwner) {
    }

    override fun canNavigate() = true

    override fun navigate(navigateTo: NavigateTo): Unit = with(navigateTo) {
        when (target.value) {
            NavTarget.INPUT_METHOD_PICKER.value -> {
                context.inputMethodManager().showInputMethodPicker()
            }

            NavTarget.INPUT_METHOD_START_APP.value -> {
                // This unchecked cast throws if this target arrives with data of any other type.
                val navData = data as InputMethodNavData
                // NEW_TASK is needed because startActivity is called from a context that need not
                // be an activity.
                val intent = Intent(context, RootActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("nav_data", navData)
                context.startActivity(intent)
            }
        }
    }
}
