/*
 * Backs the keyboard's input view with the stored locale and font choices, transformed title text,
 * key sounds and rate-us throttling. Most of its state lives in localePreferences' code and
 * fontId. setLocale, setKeyboardId and selectNextLocale write these values. loadLocales and
 * loadKeyboards read them, and when no mapped entry comes back selected, they pick a default and
 * write it back. Locale and font entities come from textPreferences and are turned into display
 * items by the injected mappers.
 */
package app.solnoro

import app.audio.AudioRepository
import app.keyboard.status.ImeStatus
import app.keyboard2.CaseType
import app.keyboard2.KeyboardFont
import app.preferences.PreferencesRepository
import app.mapping.EntityMapper
import app.sync.SyncService
import model.FontEntry
import model.FontItem
import flow.bridge.StateFlowSource
import flowstate.StateSource
import fonts.KeyboardFontRepository
import io.selvimex.fonts.source.data.entities.fonts.LargeNamedFonts
import io.selvimex.fonts.source.data.entities.keyboards.SourceKeyboardFont
import io.selvimex.fonts.source.data.entities.locales.SourceLocale
import kotlinx.coroutines.flow.Flow
import locale.LocaleSettings
import repository.KeyboardRepository
import throttle.Throttle

internal class SolnoRoRepositoryImpl(
    private val updateTrigger: StateFlowSource<Unit>,
    private val enabledFlag: StateSource<Boolean>,
    private val keyboardFontMapper: EntityMapper<SourceKeyboardFont, FontItem>,
    private val localeMapper: EntityMapper<SourceLocale, FontEntry>,
    private val fontMapper: EntityMapper<SourceKeyboardFont?, KeyboardFont>,
    private val keySoundMapper: EntityMapper<Int, Int>,
    private val textPreferences: KeyboardRepository,
    private val localePreferences: LocaleSettings,
    private val keyboardFontRepository: KeyboardFontRepository,
    private val languageProvider: PreferencesRepository,
    private val rateUsThrottle: Throttle,
    private val imeStatus: ImeStatus,
    private val audioRepository: AudioRepository,
    private val syncWorker: SyncService
) : SolnoRoRepository {

    override suspend fun refreshData() {
        syncWorker.syncPurchases()
    }

    override fun getAbcLabel(): String =
        localePreferences.abcLabel

    override fun getSpaceLabel(): String =
        localePreferences.spaceLabel

    override fun transformText(): String {
        val string = textPreferences.getUnlockFontsTitle()
        // fontId holds the keyboard id written by setKeyboardId; a null lookup leaves no
        // variants, so nothing maps.
        val fontName = textPreferences.findFontById(localePreferences.fontId)
        val customKeysVariants = fontName?.customKeysVariants

        // Builds the result one character at a time. A character that has an entry in the font's
        // variant map is replaced by it. For the FRAME font, every unmapped character becomes a
        // newline. For other fonts, only spaces survive and other unmapped characters are dropped.
        // For example, the title "Ab c" with variants {A: X, c: Z} gives "X Z".
        var transformedText = ""
        for (index in string.indices) {
            val char = string[index]

            // Get transformed character, if available
            val transformedChar = customKeysVariants
                ?.keys?.find { key -> key == char.toString() }
                ?.let { key -> customKeysVariants[key] }

            // If transformation exists, append it
            if (transformedChar != null) {
                transformedText += transformedChar
            } else {
                // Fallback space handling
                if (localePreferences.fontId == LargeNamedFonts.FRAME.fontName)
                    transformedText += "\n"
                else if (char.toString() == " ")
                    transformedText += " "
            }
        }

        // Falls back to the raw title when nothing printable was produced. That happens when a
        // non-FRAME font has no variants and only spaces remain, or when FRAME produces only
        // newlines.
        return transformedText.ifBlank { string }
    }

    override fun createFontSource(caseType: CaseType): KeyboardFont? {
        val fontName = textPreferences.findFontById(localePreferences.fontId)
        // A missing font is passed on as null, and the mapper's nullable input decides what that
        // case yields.
        return fontMapper.mapEntity(fontName, caseType)
    }

    override fun setFontSize(value: Int) {
        // The value is mapped to a sound id through keySoundMapper, so the setPage and
        // onKeyPressed callers pass their own numbers, not sound ids.
        audioRepository.playEffect(keySoundMapper.convertEntity(value))
    }

    /**
     * Records a prompt on imeStatus, whereas complete resets the rate-us throttle.
     */
    override fun reset() =
        imeStatus.recordPrompt()

    override fun observeEnabled() = enabledFlag.getState()

    override fun complete() =
        rateUsThrottle.reset()

    /**
     * Decided by the throttle from the rate-us session settings and imeStatus's show count.
     */
    override fun isSetupComplete(): Boolean {
        return rateUsThrottle.shouldTrigger(
            firstSession = keyboardFontRepository.rateUsFirstSession,
            sessionFrequency = keyboardFontRepository.rateUsSessionFrequency,
            maxPrompts = keyboardFontRepository.rateUsMaxPrompts,
            session = imeStatus.showCount
        )
    }

    override fun selectNextLocale() {
        val labels = textPreferences.getLocales()

        val current = with(localePreferences) { code }
        val currentIndex = labels.indexOfFirst { it.code == current }
        // Advances to the next locale, wrapping around to the first one
        val next = if (currentIndex != -1 && currentIndex != labels.size - 1) {
            labels.getOrNull(currentIndex + 1)?.code
                ?: labels.firstOrNull()?.code
                ?: ""
        } else {
            labels.firstOrNull()?.code ?: ""
        }
        localePreferences.code = next
    }

    override fun setKeyboardId(id: String) {
        localePreferences.fontId = id
    }

    override fun observeRefresh(): Flow<Unit> =
        updateTrigger.getFlow()

    override fun loadKeyboards(): List<FontItem> {
        val localeKeyboards = textPreferences
            .getLocaleKeyboards(localePreferences.code)
            .mapNotNull { entity ->
                val keyboard = textPreferences.findFontById(entity.id)
                return@mapNotNull if (keyboard != null)
                    // Keyboards whose id has no font entry are dropped, and the mapper also
                    // receives the stored fontId.
                    keyboardFontMapper.mapEntity(keyboard, localePreferences.fontId)
                else null
            }

        // If no item came back selected, the first keyboard is marked selected and its code is
        // saved as fontId. An empty list saves an empty id.
        if (localeKeyboards.all { !it.selected }) {
            val selectedKeyboard = localeKeyboards.firstOrNull()
            with(localePreferences) { fontId = selectedKeyboard?.code ?: "" }
            selectedKeyboard?.selected = true
        }

        return localeKeyboards
    }

    override fun loadLocales(): List<FontEntry> {
        val locales = localeMapper.mapEntities(
            entities = textPreferences.getLocales(),
            location = localePreferences.code
        )

        // With no locale selected, it prefers the one whose code matches languageProvider's
        // language ignoring case, or else the first. The choice is marked and saved, or an empty
        // code is saved when the list is empty.
        if (locales.all { !it.selected }) {
            val selectedLocale =
                locales.find { it.code.equals(other = languageProvider.locale.language, ignoreCase = true) }
                    ?: locales.firstOrNull()
            selectedLocale?.selected = true
            with(localePreferences) { code = selectedLocale?.code ?: "" }
        }

        return locales
    }

    override fun setLocale(code: String) {
        localePreferences.code = code
    }

    override val selectedFont: String
        get() = localePreferences.fontId

    /**
     * Kept only in memory and starts false, so its value lasts only as long as this instance.
     */
    override var showWelcome = false
}
