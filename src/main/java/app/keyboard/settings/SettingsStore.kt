package app.keyboard.settings

import featureflags.FeatureFlags
import setup.KeyboardSetupState

/**
 * Keyboard setup progress held as a KeyboardSetupState, with completion check and reset.
 */
interface SettingsStore : FeatureFlags {
    var state: KeyboardSetupState

    val isCompleted: Boolean

    fun clear()

    /** An accepted prompt in SHOW asks again (REPEAT); any later answer ends the prompts. */
    fun advance() {
        state = if (state == KeyboardSetupState.SHOW) KeyboardSetupState.REPEAT else KeyboardSetupState.SHOWN
    }

    fun complete() {
        state = KeyboardSetupState.SHOWN
    }

    /** Onboarding is the first screen until it has once been passed to its end. */
    override fun isOnboardingEnabled(): Boolean = !isCompleted
}
