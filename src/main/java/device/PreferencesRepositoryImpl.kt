package device

import android.content.Context
import android.os.Build
import app.device.DeviceIdProvider
import app.device.DevicePrefs
import app.preferences.PreferencesRepository
import java.util.Locale

/**
 * Reads the device's current locale and release, and its id from [devicePrefs].
 */
class PreferencesRepositoryImpl(
    private val context: Context,
    private val devicePrefs: DevicePrefs
) : PreferencesRepository, DeviceIdProvider by devicePrefs {
    override val locale: Locale
        get() = context.resources.configuration.locales[0]

    override fun getSystemVersion(): String? = Build.VERSION.RELEASE
}
