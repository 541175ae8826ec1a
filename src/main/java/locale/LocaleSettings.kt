package locale

/**
 * Stores the chosen language code and font id, and exposes labels shown in that language.
 */
interface LocaleSettings {
    
    var code: String
    val abcLabel: String
    val spaceLabel: String

    var fontId: String
}
