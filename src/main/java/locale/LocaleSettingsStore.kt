/*
 * Implements LocaleSettings on top of LanguageFontStore. The language code and font id pass
 * straight through and read back as empty strings when unset. Both labels are looked up again on
 * each read, in the locale resolved from the currently stored code.
 */
package locale

import android.content.Context
import androidutil.getLocalizedText
import io.selvimex.fonts.R
import java.util.Locale
import settings.store.LanguageFontStore

class LocaleSettingsStore(
    private val context: Context,
    private val settings: LanguageFontStore
) : LocaleSettings {

    override var code: String
        get() = settings.getSelectedLanguageCode().orEmpty()
        set(code) = settings.setSelectedLanguageCode(code)

    override val abcLabel: String
        get() = context.getLocalizedText(R.string.abc, resolveLocale())

    override val spaceLabel: String
        get() = context.getLocalizedText(R.string.space, resolveLocale())

    fun resolveLocale(): Locale {
        val rawCode = code
        // An empty or "Base" code falls back to English. Any other code, e.g. "de", is passed to
        // Locale as the language.
        return if (rawCode.isEmpty() || rawCode == "Base") {
            Locale.ENGLISH
        } else {
            Locale(rawCode)
        }
    }

    /**
     * The font id is kept in selectedFontId.
     */
    override var fontId: String
        get() = settings.getSelectedFontId().orEmpty()
        set(id) = settings.setSelectedFontId(id)
}
