package fonts

import android.content.Context
import app.config.ConfigKey
import keyboardprefs.PreferenceStoreAdapter
import remoteconfig.RemoteConfig

/**
 * The rate-us prompt timings come from remote config (its defaults until a fetch activates
 * others); the keyboard's counted sessions are kept in [prefs].
 */
class KeyboardFontRepositoryImpl(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val remoteConfig: RemoteConfig,
    private val prefs: PreferenceStoreAdapter,
) : KeyboardFontRepository {
    override val rateUsFirstSession: Long
        get() = remoteConfig.getLong(ConfigKey.RATE_US_FIRST_SESSION.value)

    override val rateUsSessionFrequency: Long
        get() = remoteConfig.getLong(ConfigKey.RATE_US_SESSION_FREQUENCY.value)

    override val rateUsMaxPrompts: Long
        get() = remoteConfig.getLong(ConfigKey.RATE_US_MAX_PROMPTS.value)

    /** Opening the app starts the keyboard's session count anew. */
    override fun resetSessionCount() {
        prefs.showCount = 0
    }

    /** Fetches remote config and activates what it brings. */
    override fun fetchRemoteConfig() {
        remoteConfig.fetchAndActivate()
    }
}
