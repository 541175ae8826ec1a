package settings.store

/**
 * Exposes persisted language and font selection values.
 */
interface LanguageFontStore {
    fun getSelectedLanguageCode(): String?
    fun getSelectedFontId(): String?
    fun setSelectedLanguageCode(code: String)
    /**
     * Setters take non-null values, so a selection cannot be cleared here.
     */
    fun setSelectedFontId(id: String)
}
