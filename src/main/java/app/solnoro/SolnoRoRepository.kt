package app.solnoro

import app.keyboard2.CaseType
import app.keyboard2.KeyboardFont
import kotlinx.coroutines.flow.Flow
import model.FontEntry
import model.FontItem

interface SolnoRoRepository {
    suspend fun refreshData()
    fun reset()
    fun observeEnabled(): Flow<Boolean>
    fun complete()
    fun isSetupComplete(): Boolean
    fun getAbcLabel(): String
    fun getSpaceLabel(): String
    fun selectNextLocale()
    fun setFontSize(value: Int)
    fun setLocale(code: String)
    fun setKeyboardId(id: String)

    /**
     * The names the input view uses. setPage and onKeyPressed play the click sound as setFontSize
     * does; selectFont and selectLanguage store the choice as setKeyboardId and setLocale do.
     */
    fun setPage(value: Int) = setFontSize(value)
    fun onKeyPressed(keyCode: Int) = setFontSize(keyCode)
    fun selectFont(font: String) = setKeyboardId(font)
    fun selectLanguage(language: String) = setLocale(language)
    val selectedFont: String

    /**
     * While true, the banner stays visible when the input view finishes.
     */
    var showWelcome: Boolean

    fun observeRefresh(): Flow<Unit>
    /**
     * Loading keyboards or locales also persists a default selection when none of the entries is
     * marked selected.
     */
    fun loadKeyboards(): List<FontItem>
    fun loadLocales(): List<FontEntry>

    fun transformText(): String
    fun createFontSource(caseType: CaseType): KeyboardFont?
}
