package app.solnoro

import app.keyboard2.CaseType
import app.keyboard2.KeyboardFont
import kotlinx.coroutines.flow.Flow

interface SolnoRoRepository {
    suspend fun refreshData()
    fun reset()
    fun observeEnabled(): Flow<Boolean>
    fun complete()
    fun isSetupComplete(): Boolean
    fun getCurrentLocale(): String
    fun getCurrentKeyboard(): String
    fun selectNextLocale()
    fun setFontSize(value: Int)
    fun setLocale(code: String)
    fun setKeyboardId(id: String)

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
