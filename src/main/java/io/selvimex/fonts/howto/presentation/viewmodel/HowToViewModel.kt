/*
 * Drives the keyboard-setup tutorial screen, keeping the current step state in
 * form.inputMethodState. On creation it may show a privacy dialog, and a MIUI permission popup
 * after that dialog is dismissed. The long-hold action opens the input method settings or picker,
 * depending on the step. refreshState pulls the state from the PopupController, or a per-step
 * state in debug mode, and navigates away once step3 is reached.
 */
package io.selvimex.fonts.howto.presentation.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.dialog2.SolnoRoDialog
import howto.ObserveInputMethodState
import howto.PermissionPopupAction
import howto.StartImEnabledCheck
import howto.HowToData
import io.selvimex.android.core.viewmodels.BaseViewModel
import app.keyboard.KeyboardHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.NavTarget
import permission.PermissionPopupBehavior
import app.popup.PopupController
import app.howto.HowToText

class HowToViewModel(
    val form: HowToData,
    val interactor: PopupController
) : BaseViewModel() {

    var debug: Boolean = false
    var showPopUpWindows: Boolean = false
    /**
     * This is the enabled-check coroutine started after opening settings. onStart cancels and
     * clears it before refreshing.
     */
    var pendingJob: Job? = null

    var step: Int = 1

    init {
        // The coroutine runs on the main dispatcher in viewModelScope, so the observation ends
        // when the view model is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            ObserveInputMethodState(this@HowToViewModel).invoke()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        pendingJob?.cancel()
        pendingJob = null
        refreshState()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // In debug mode no dialogs are posted.
        if (!debug && interactor.shouldShowPrivacyPopup) {
            postBehavior(
                SolnoRoDialog(
                    clickGotIt = { interactor.reportPrivacyAction(true) },
                    clickClose = { interactor.reportPrivacyAction(false) },
                    onDismiss = {
                        if (showPopUpWindows && interactor.isMiuiPopupNeeded) {
                            postBehavior(PermissionPopupBehavior(PermissionPopupAction(this@HowToViewModel)))
                            interactor.markMiuiPopupShown()
                        }
                    }
                )
            )
            // The shown and privacy flags are reported as soon as the dialog is posted, not when
            // the user acts on it.
            interactor.reportTutorialShown()
            interactor.markPrivacyPopupShown()
        }
    }

    val actionProvider = object : KeyboardHandler() {
        override val onLongHoldAction: () -> Unit
            get() = inputMethodStateHandler

        // The handler reads the current state. step1 wins over step2, and a null state or neither
        // flag does nothing.
        private val inputMethodStateHandler = {
            val info = form.inputMethodState.value
            if (info?.step1 == true) {
                interactor.reportTutorialAction()
                navigate(NavTarget.INPUT_METHOD_SETTINGS)
                if (!debug) {
                    // The job is stored so that a later onStart can cancel it.
                    pendingJob = viewModelScope.launch(Dispatchers.Main) {
                        StartImEnabledCheck(this@HowToViewModel).invoke()
                    }
                }
            } else if (info?.step2 == true) {
                interactor.reportTutorialAction()
                navigate(NavTarget.INPUT_METHOD_PICKER)
            }
        }
    }

    fun refreshState() {
        if (!debug) {
            val info = interactor.getTutorialState()
            // reportTutorialShown fires only when no privacy popup is pending and the state has
            // changed or is still the empty HowToText(). The first refresh from a blank form
            // therefore reports even when the two states are equal.
            if (!interactor.shouldShowPrivacyPopup && (
                        form.inputMethodState.value != info || form.inputMethodState.value == HowToText())
            ) {
                interactor.reportTutorialShown()
            }
            // step3 marks completion, so the user is sent to SUCCESS_ROOT and the form is left as
            // it was.
            if (info.step3) {
                navigate(NavTarget.SUCCESS_ROOT, Unit)
            } else {
                form.inputMethodState.value = info
            }
        } else {
            // In debug mode the state of the step passed in the arguments is shown
            val info = interactor.getTutorialStateFor(step)
            if (info.step3) {
                // In debug mode a finished step returns BACK rather than to the success screen.
                navigate(NavTarget.BACK, Unit)
            } else {
                form.inputMethodState.value = info
            }
        }
    }
}
