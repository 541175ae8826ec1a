/*
 * Decides when the tutorial, privacy and MIUI popups appear, reports their analytics events, and
 * exposes input-method status and its change stream.
 */
package app.popup

import app.howto.HowToText
import kotlinx.coroutines.flow.Flow

interface PopupController {
    fun reportTutorialShown()
    fun markPrivacyPopupShown()
    fun markMiuiPopupShown()
    fun reportMiuiUsersAction()
    fun reportTutorialAction()
    fun reportPrivacyAction(set: Boolean)
    fun getTutorialStateFor(n: Int): HowToText
    fun getTutorialState(): HowToText

    val inputMethodChanges: Flow<Unit>
    val isInputMethodEnabled: Boolean
    val isMiuiPopupNeeded: Boolean
    val shouldShowPrivacyPopup: Boolean
}
