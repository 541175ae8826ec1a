/*
 * Persists the chosen language code and font id as strings in a PreferenceStore under two fixed
 * keys.
 */
package settings.store

import app.storage2.PreferenceStore

/**
 * [LanguageFontStore] backed by [PreferenceStore].
 */
class PreferenceLanguageFontStore(val storage: PreferenceStore) :
    LanguageFontStore {
    override fun getSelectedLanguageCode(): String? {
        // Passes through whatever getString returns, null included.
        return storage.getString("selected_language_code")
    }

    override fun getSelectedFontId(): String? {
        return storage.getString("selected_font_id")
    }

    override fun setSelectedLanguageCode(code: String) {
        // Overwrites any earlier value under this key, which the getter reads back.
        storage.putString("selected_language_code", code)
    }

    override fun setSelectedFontId(id: String) {
        storage.putString("selected_font_id", id)
    }
}
