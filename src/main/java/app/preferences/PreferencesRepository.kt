package app.preferences

import java.util.Locale

/**
 * Device facts and user settings: the keyboard reads [locale] to pick a first language.
 */
interface PreferencesRepository {
    val locale: Locale

    fun getUserId(): String
    fun getSystemVersion(): String?
    fun stopSync()
}
