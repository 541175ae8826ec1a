/*
 * Attaches suppressed throwables with Throwable.addSuppressed when the runtime reports API 19 or
 * newer, or when no version can be read. Otherwise it falls back to the base strategy. The SDK
 * level is read once, by reflection.
 */
package util.errors

import platform.SuppressStrategy
import java.lang.reflect.Field

open class ThrowableSuppressStrategy : SuppressStrategy() {
    // Throwable.addSuppressed is only available from API 19 on.
    final override fun suppress(thrown: Throwable, suppressed: Throwable) {
        // A null level means Build.VERSION was unreadable, as off Android.
        if (AndroidVersion.sdkInt == null || AndroidVersion.sdkInt >= 19) {
            thrown.addSuppressed(suppressed)
        } else {
            super.suppress(thrown, suppressed)
        }
    }

    object AndroidVersion {

        private fun getVersionFromBuildVersion(): Int? {
            return try {
                // Reflection lets this run where android.os.Build is absent.
                val buildVersionClass: Class<*> = Class.forName("android.os.Build\$VERSION")
                val sdkIntField: Field = buildVersionClass.getField("SDK_INT")
                val sdkInt: Any? = sdkIntField[null]

                sdkInt as? Int
            } catch (t: Throwable) {
                null
            }
        }

        val sdkInt =
            getVersionFromBuildVersion()?.takeIf { it > 0 }
    }
}
