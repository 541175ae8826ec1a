/*
 * Turns gestures from a KeyboardHandler into developer-menu actions: navigating to screens,
 * posting a dialog or pop-up, clearing the form's edit field, or starting, stopping and refreshing
 * SyncController. On start it copies the controller's failed and pending counts into the form as
 * text.
 */
package io.selvimex.fonts.devmenu.presentation.viewmodel

import analytics.AnalyticPlacement
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.dialog2.SolnoRoDialog
import devmenu.ItemData
import io.selvimex.android.core.viewmodels.BaseViewModel
import app.keyboard.KeyboardHandler
import kotlinx.coroutines.launch
import navigation.NavTarget
import navigation.MelraLiaNavData
import permission.PermissionPopUp
import app.sync.SyncController

class DevMenuViewModel(
    val form: ItemData,
    val interactor: SyncController
) : BaseViewModel() {
    /**
     * Each override is a getter that reads a private lambda declared below, so the lambda is
     * looked up when the gesture fires; a plain initializer would run before those properties are
     * set and would hold null.
     */
    val handler = object : KeyboardHandler() {
        override val onRotateAction: () -> Unit get() = startSyncAction
        override val onZoomAction: () -> Unit get() = stopSyncAction
        override val onKeyUpAction: () -> Unit get() = clearAction
        override val onTripleTapAction: () -> Unit get() = backAction
        override val onDoubleTapAction: () -> Unit get() = rateAppNegativeAction
        override val onLongPressAction: () -> Unit get() = rateUsClickAction
        override val onFocusAction: () -> Unit get() = subscriptionsAction
        override val onKeyPressAction: () -> Unit get() = permissionsAction
        override val onHoldAction: () -> Unit get() = showDialogAction
        override val onConfirmAction: () -> Unit get() = howToDebugOneAction
        override val onClearAction: () -> Unit get() = howToDebugTwoAction
        override val onRepeatAction: () -> Unit get() = onboardingAction

        private val backAction: () -> Unit = { navigate(NavTarget.BACK) }
        private val clearAction: () -> Unit = { form.edit.set("") }
        private val startSyncAction: () -> Unit = { interactor.startSync() }
        private val stopSyncAction: () -> Unit = { interactor.stopSync() }
        private val onboardingAction: () -> Unit = { navigate(NavTarget.ONBOARDING, true) }
        // Both how-to-debug actions go to the same target and differ only in the argument passed,
        // 1 or 2.
        private val howToDebugOneAction: () -> Unit = { navigate(NavTarget.HOW_TO_DEBUG, 1) }
        private val howToDebugTwoAction: () -> Unit = { navigate(NavTarget.HOW_TO_DEBUG, 2) }
        // The dialog gets empty close, got-it and dismiss callbacks, so its buttons do nothing in
        // this view model.
        private val showDialogAction: () -> Unit = {
            postBehavior(
                SolnoRoDialog(
                    clickClose = {},
                    clickGotIt = {},
                    onDismiss = {}
                )
            )
        }
        // Navigation to the background pop-up permission screen happens only when the pop-up calls
        // its action, not when the pop-up is posted.
        private val permissionsAction: () -> Unit = {
            postBehavior(
                PermissionPopUp(
                    action = { navigate(NavTarget.POP_UP_WINDOWS_FROM_BACKGROUND_PERMISSION) }
                )
            )
        }
        // emitRefresh runs in a coroutine on viewModelScope, so the gesture callback returns at
        // once and the work is cancelled when the view model is cleared.
        private val rateUsClickAction: () -> Unit =
            { viewModelScope.launch { interactor.emitRefresh() } }

        private val rateAppNegativeAction: () -> Unit = {
            navigate(NavTarget.RATE_APP_NEGATIVE, true)
        }
        private val subscriptionsAction: () -> Unit = {
            navigate(
                NavTarget.SUBSCRIPTIONS_MAIN,
                MelraLiaNavData(
                    modal = true,
                    debug = true,
                    analyticPlacement = AnalyticPlacement.DEV_MENU.value
                )
            )
        }
    }

    // Shows the interactor's current counters in the form.
    override fun onStart(owner: LifecycleOwner) {
        form.run {
            // Counts are read once per onStart, so later changes appear only after the next start;
            // a failedCount of 3 puts "3" in value, and label gets the pending count.
            value.set(interactor.failedCount.toString())
            label.set(interactor.pendingCount.toString())
        }
    }
}
