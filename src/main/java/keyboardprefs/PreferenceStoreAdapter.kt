package keyboardprefs

import app.storage2.PreferenceStore
import storage.ImeStatusStore

/**
 * Typed access to the app's preference store: the keyboard's prompt counters, and the auth token
 * kept in its encrypted part.
 */
open class PreferenceStoreAdapter(private val prefs: PreferenceStore) : ImeStatusStore {
    override var showCount: Int
        get() = prefs.getInt(SHOW_COUNT, 0)
        set(value) = prefs.putInt(SHOW_COUNT, value)

    override var lastPromptTime: Long
        get() = prefs.getLong(LAST_PROMPT_TIME, 0L)
        set(value) = prefs.putLong(LAST_PROMPT_TIME, value)

    fun getAuthToken(): String = prefs.getNonNullString(AUTH_TOKEN, "")

    fun setAuthToken(token: String) = prefs.putNonNullString(AUTH_TOKEN, token)

    private companion object {
        const val SHOW_COUNT = "show_count"
        const val LAST_PROMPT_TIME = "last_prompt_time"
        const val AUTH_TOKEN = "auth_token"
    }
}
