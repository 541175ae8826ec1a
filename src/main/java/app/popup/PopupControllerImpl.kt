/*
 * Decides which onboarding popups to show and logs their events to both Amplitude and Firebase
 * through one tracker. Tutorial state comes from the step factory, fed with the input method's
 * enabled and default flags. The privacy popup follows the settings store's state, which
 * reportPrivacyAction moves forward. The MIUI popup depends on the stored system version.
 */
package app.popup

import analytics.AnalyticsTracker
import app.howto.HowToText
import app.keyboard.settings.SettingsStore as SolnoRoManager
import app.keyboard.setup.SolnoRoState
import app.keyboard.status.ImeStatus
import app.preferences.PreferencesRepository
import app.setup.SetupStepFactory
import flow.bridge.StateFlowSource
import kotlinx.coroutines.flow.Flow

class PopupControllerImpl constructor(
    private val solnoRo: SolnoRoManager,
    private val imeStatus: ImeStatus,
    private val setupStepFactory: SetupStepFactory,
    private val analytics: AnalyticsTracker,
    private val preferences: PreferencesRepository,
    private val inputMethodStateSource: StateFlowSource<Unit>
) : PopupController {

    /**
     * Recomputed on each call from the live input-method status.
     */
    override fun getTutorialState(): HowToText {
        return setupStepFactory.createStepInfo(
            imeStatus.isEnabled(), imeStatus.isDefaultInputMethod()
        )
    }

    override fun getTutorialStateFor(n: Int): HowToText {
        return when (n) {
            // Each n picks fixed flags: 1 gives (false, false) and 2 gives (true, false). Any
            // other value, 0 or negative included, gives the fully set-up (true, true).
            1 -> setupStepFactory.createStepInfo(false, false)
            2 -> setupStepFactory.createStepInfo(true, false)
            else -> setupStepFactory.createStepInfo(true, true)
        }
    }

    /**
     * Each read fetches the flow again from the source.
     */
    override val inputMethodChanges: Flow<Unit>
        get() = inputMethodStateSource.getFlow()

    /**
     * Only logs; nothing is stored, so isMiuiPopupNeeded gives the same answer afterward.
     */
    override fun markMiuiPopupShown() {
        analytics.logAmplitudeEvent("miui_users_popup_shown")
        analytics.logFirebaseEvent("miui_users_popup_shown")
    }

    override fun markPrivacyPopupShown() {
        analytics.logAmplitudeEvent("privacy_popup_shown")
        analytics.logFirebaseEvent("privacy_popup_shown")
    }

    override val isMiuiPopupNeeded: Boolean
        get() {
            // The range is inclusive at both ends: 9.9, 11.0 and 11.9 give true, while 12.0 or 9.5
            // give false, and a missing version gives false.
            return when (preferences.getSystemVersion()?.toDouble()) {
                null -> false
                in 9.9..11.9 -> true
                else -> false
            }
        }

    override val shouldShowPrivacyPopup: Boolean
        get() {
            return when (solnoRo.getState()) {
                SolnoRoState.SHOW, SolnoRoState.REPEAT -> true
                else -> false
            }
        }

    override fun reportMiuiUsersAction() {
        analytics.logAmplitudeEvent("miui_users_popup_action", hashMapOf("action" to "settings"))
        analytics.logFirebaseEvent("miui_users_popup_action", hashMapOf("action" to "settings"))
    }

    /**
     * step1 (needs setup) is checked first, so it wins when both flags are set. When setup is complete,
     * nothing is logged.
     */
    override fun reportTutorialAction() {
        getTutorialState().let {
            when {
                it.step1 -> {
                    "tutorial_screen1_action" to hashMapOf("action" to "set_up", "placement" to "on_start")
                }
                it.step2 -> {
                    "tutorial_screen2_action" to hashMapOf("action" to "select_keyboard", "placement" to "on_start")
                }
                else -> null
            }?.also {
                val (name, params) = it
                analytics.logAmplitudeEvent(name, params)
                analytics.logFirebaseEvent(name, params)
            }
        }
    }

    override fun reportPrivacyAction(set: Boolean) {
        val setupState = solnoRo.getState()

        // There are three outcomes. If set is true and the state is anything but REPEAT, the store
        // advances. If set is true in REPEAT, the store completes without logging. If set is
        // false, the store completes and the set_up action is logged.
        if (set && setupState != SolnoRoState.REPEAT) {
            solnoRo.advance()
        } else {
            solnoRo.complete()
            if (!set) {
                analytics.logAmplitudeEvent("privacy_popup_action", hashMapOf("action" to "set_up"))
                analytics.logFirebaseEvent("privacy_popup_action", hashMapOf("action" to "set_up"))
            }
        }
    }

    override val isInputMethodEnabled: Boolean
        get() = imeStatus.isEnabled()


    /**
     * Chooses the step the same way reportTutorialAction does, but logs only the event name,
     * without parameters.
     */
    override fun reportTutorialShown() {
        getTutorialState().let {
            when {
                it.step1 -> {
                    "tutorial_screen1_shown"
                }
                it.step2 -> {
                    "tutorial_screen2_shown"
                }
                else -> null
            }?.also {
                analytics.logAmplitudeEvent(it)
                analytics.logFirebaseEvent(it)
            }
        }
    }
}
