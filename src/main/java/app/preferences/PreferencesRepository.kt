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
}
