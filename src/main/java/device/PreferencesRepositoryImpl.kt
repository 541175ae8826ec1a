package device

import android.content.Context
import android.os.Build
import app.device.DeviceIdProvider
import app.device.DevicePrefs
import app.preferences.PreferencesRepository
import io.selvimex.fonts.R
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

    /** The release's major.minor part ("7.1.1" gives "7.1", "14" stays "14"), as its callers parse it. */
    override fun getSystemVersion(): String? = Build.VERSION.RELEASE?.split('.')?.take(2)?.joinToString(".")

    override fun getSupportEmail(): String = context.getString(R.string.support_email)

    /**
     * Everything here is read live, so there is nothing to reload.
     */
    override fun refresh() = Unit

    /**
     * Nothing of the device's is synced in the background, so there is nothing to stop.
     */
    override fun stopSync() = Unit
}
