package util

import android.content.ComponentName
import android.content.pm.PackageManager
import timber.log.Timber

/**
 * The app's error reporter: failures it survives are logged here, marked internal when the app
 * itself, not the user's device, is at fault.
 */
object Preconditions {
    @JvmStatic
    @JvmOverloads
    fun logException(e: Throwable, isInternal: Boolean = false) {
        Timber.tag(if (isInternal) "AppError" else "DeviceError").e(e)
    }

    @JvmStatic
    @JvmOverloads
    fun logError(e: Throwable, isInternal: Boolean = false) = logException(e, isInternal)

    @JvmStatic
    fun report(e: Throwable, isInternal: Boolean) = logException(e, isInternal)

    /** Enables or disables one of the app's own components; [state] is a PackageManager state. */
    @JvmStatic
    fun setComponentEnabledState(packageManager: PackageManager, component: ComponentName, state: Int) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP)
    }
}
