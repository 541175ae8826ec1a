package keyboardprefs

import app.storage2.PreferenceStore
import storage.ImeStatusStore

/**
 * Keeps the keyboard's prompt counters in [prefs].
 */
class PreferenceStoreAdapter(private val prefs: PreferenceStore) : ImeStatusStore {
    override var showCount: Int
        get() = prefs.getInt(SHOW_COUNT, 0)
        set(value) = prefs.putInt(SHOW_COUNT, value)

    override var lastPromptTime: Long
        get() = prefs.getLong(LAST_PROMPT_TIME, 0L)
        set(value) = prefs.putLong(LAST_PROMPT_TIME, value)

    private companion object {
        const val SHOW_COUNT = "show_count"
        const val LAST_PROMPT_TIME = "last_prompt_time"
    }
}
