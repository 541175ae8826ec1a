package locale

/**
 * Stores the chosen language code and a fallback code, and exposes labels shown in that language.
 */
interface LocaleSettings {
    
    val code: String
    val abcLabel: String
    val spaceLabel: String

    fun setCode(code: String)

    fun getFallbackCode(): String

    fun setFallbackCode(id: String)
}
