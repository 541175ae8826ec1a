package app.preferences

import java.util.Locale

/**
 * Device facts: the keyboard reads [locale] to pick a first language.
 */
interface PreferencesRepository {
    val locale: Locale

    /**
     * The Android release, e.g. "11".
     */
    fun getSystemVersion(): String?

    /**
     * The address users write to for support (shown on the more-info screen).
     */
    fun getSupportEmail(): String

    /**
     * Reloads what this repository caches.
     */
    fun refresh()

    /**
     * The dev menu's "stop sync".
     */
    fun stopSync()
}
