package locale

/**
 * Stores the chosen language code and a fallback code, and exposes labels shown in that language.
 */
interface LocaleSettings {
    
    var code: String
    val abcLabel: String
    val spaceLabel: String

    var fallbackCode: String
}
