/*
 * Declares the contract for holding locale and keyboard font lists, with lookups of a locale's
 * keyboards by its code and of one font by its id.
 */
package fonts.repository

import io.selvimex.fonts.source.data.entities.keyboards.SourceKeyboardFont
import io.selvimex.fonts.source.data.entities.locales.SourceLocale
import io.selvimex.fonts.source.data.entities.locales.SourceLocaleKeyboard

/**
 * Caches locales and keyboard fonts.
 */
interface FontRepository {
    fun setLocales(locales: List<SourceLocale>)
    fun setFonts(fonts: List<SourceKeyboardFont>)
    fun getLocales(): List<SourceLocale>
    fun getFonts(): List<SourceKeyboardFont>
    fun getKeyboardsForLocale(code: String): List<SourceLocaleKeyboard>
    /**
     * The nullable return lets an unknown id yield null instead of an error.
     */
    fun getFontById(id: String): SourceKeyboardFont?
}
