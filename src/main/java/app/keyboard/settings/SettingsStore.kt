package app.keyboard.settings

import app.keyboard.setup.SolnoRoState as KeyboardSetupState

/**
 * Keyboard setup progress held as a KeyboardSetupState, with completion check and reset.
 */
interface SettingsStore {
    fun getState(): KeyboardSetupState
    fun setState(state: KeyboardSetupState)

    fun isCompleted(): Boolean

    fun clear()
}
