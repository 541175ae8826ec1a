package app.keyboard.settings

import app.keyboard.setup.SolnoRoState as KeyboardSetupState
import featureflags.FeatureFlags

/**
 * Keyboard setup progress held as a KeyboardSetupState, with completion check and reset.
 */
interface SettingsStore : FeatureFlags {
    fun getState(): KeyboardSetupState
    fun setState(state: KeyboardSetupState)

    fun isCompleted(): Boolean

    fun clear()

    /** An accepted prompt in SHOW asks again (REPEAT); any later answer ends the prompts. */
    fun advance() {
        setState(if (getState() == KeyboardSetupState.SHOW) KeyboardSetupState.REPEAT else KeyboardSetupState.SHOWN)
    }

    fun complete() {
        setState(KeyboardSetupState.SHOWN)
    }

    /** Onboarding is the first screen until it has once been passed to its end. */
    override fun isOnboardingEnabled(): Boolean = !isCompleted()
}
