/*
 * Declares read access to the locales, the keyboards of one locale, a font looked up by id, and
 * the title string for unlocking fonts.
 */
package repository

import io.selvimex.fonts.source.data.entities.keyboards.SourceKeyboardFont
import io.selvimex.fonts.source.data.entities.locales.SourceLocale
import io.selvimex.fonts.source.data.entities.locales.SourceLocaleKeyboard

interface KeyboardRepository {
    fun getLocales(): List<SourceLocale>

    fun getLocaleKeyboards(code: String): List<SourceLocaleKeyboard>

    fun findFontById(id: String): SourceKeyboardFont?

    fun getUnlockFontsTitle(): String
}
