/*
 * Keeps locales and fonts in memory. setLocales replaces the locale list and files each locale's
 * keyboards under its code, while setFonts adds or overwrites fonts keyed by id. The getters read
 * these collections directly, so an unknown code gives an empty list and an unknown id gives null.
 */
package fonts.repository

import io.selvimex.fonts.source.data.entities.keyboards.SourceKeyboardFont
import io.selvimex.fonts.source.data.entities.locales.SourceLocale
import io.selvimex.fonts.source.data.entities.locales.SourceLocaleKeyboard

class InMemoryFontRepository : FontRepository {
    @JvmField
    val locales = ArrayList<SourceLocale>()
    @JvmField
    val keyboardsByLocale = LinkedHashMap<String, List<SourceLocaleKeyboard>>()
    @JvmField
    val fonts = LinkedHashMap<String, SourceKeyboardFont>()

    override fun setLocales(locales: List<SourceLocale>) {
        this.locales.clear()
        this.locales.addAll(locales)
        for (locale in locales) {
            // The map is not cleared here, so codes from earlier calls stay, and a repeated code
            // keeps the keyboards of the last locale seen.
            keyboardsByLocale.put(locale.code, locale.keyboards)
        }
    }

    override fun setFonts(fonts: List<SourceKeyboardFont>) {
        for (font in fonts) {
            // Reusing an id replaces the font but keeps the position of its first insertion in the
            // map.
            this.fonts.put(font.id, font)
        }
    }

    override fun getLocales(): List<SourceLocale> {
        // Returns the stored list itself, whose contents change on the next setLocales.
        return locales
    }

    override fun getFonts(): List<SourceKeyboardFont> {
        // Copies the values in insertion order.
        return fonts.values.toList()
    }

    override fun getKeyboardsForLocale(code: String): List<SourceLocaleKeyboard> {
        return keyboardsByLocale.get(code) ?: emptyList()
    }

    override fun getFontById(id: String): SourceKeyboardFont? {
        return fonts.get(id)
    }
}
