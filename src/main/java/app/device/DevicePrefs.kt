/*
 * Keeps device and keyboard-setup data in a PreferenceStore: a random device ID created on first
 * use, the setup state stored as an int code, and an onboarding flag. getState maps the stored
 * code back to SolnoRoState and falls back to SHOW for an absent or unknown code.
 */
package app.device

import app.keyboard.settings.SettingsStore
import app.keyboard.setup.SolnoRoState
import app.storage2.PreferenceStore
import java.util.UUID

class DevicePrefs(
    private val prefs: PreferenceStore,
) : DeviceIdProvider, SettingsStore {

    override fun getDeviceId(): String {
        var value = prefs.getNonNullString(DEVICE_ID)
        // An empty stored value counts as missing, so the UUID is generated and saved once and
        // later calls return the same value.
        if (value.isEmpty()) {
            value = UUID.randomUUID().toString()
            prefs.putNonNullString(DEVICE_ID, value)
        }
        return value
    }

    override fun getState(): SolnoRoState {
        return when (prefs.getInt(KEYBOARD_SETUP_STATE, SolnoRoState.SHOW.value)) {
            SolnoRoState.REPEAT.value -> SolnoRoState.REPEAT
            SolnoRoState.SHOWN.value -> SolnoRoState.SHOWN
            else -> SolnoRoState.SHOW
        }
    }

    override fun setState(state: SolnoRoState) {
        prefs.putInt(KEYBOARD_SETUP_STATE, state.value)
    }

    override fun isCompleted(): Boolean {
        return prefs.getBoolean(ONBOARDING_SHOWN)
    }

    /**
     * clear writes true to the onboarding flag, so isCompleted returns true after it.
     */
    override fun clear() {
        prefs.putBoolean(ONBOARDING_SHOWN, true)
    }

    private companion object {
        const val DEVICE_ID = "device_id"
        const val KEYBOARD_SETUP_STATE = "keyboard_setup_state"
        const val ONBOARDING_SHOWN = "onboarding_shown"
    }
}
