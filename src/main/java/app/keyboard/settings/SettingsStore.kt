package app.keyboard.settings

import setup.KeyboardSetupState

/**
 * Keyboard setup progress held as a KeyboardSetupState, with completion check and reset.
 */
interface SettingsStore {
    var state: KeyboardSetupState

    val isCompleted: Boolean

    fun clear()
}
