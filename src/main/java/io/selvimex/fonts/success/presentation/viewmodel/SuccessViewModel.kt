/*
 * Drives the success screen: it logs a screen view on creation, may redirect to the how-to-root
 * screen on each start, and runs observers for input method and subscription state. Its actions
 * object maps three keyboard gestures to an analytics event followed by a navigation.
 */
package io.selvimex.fonts.success.presentation.viewmodel

import analytics.AnalyticPlacement
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import success.SuccessViewModel2
import successstate.SuccessStateRepository as SuccessInteractor
import io.selvimex.android.core.viewmodels.BaseViewModel
import app.keyboard.KeyboardHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.NavTarget
import navigation.MelraLiaNavData
import success.observers.InputMethodStateObserver
import success.observers.SubscriptionStateObserver

class SuccessViewModel(
    val form: SuccessViewModel2,
    val interactor: SuccessInteractor
) : BaseViewModel() {

    /**
     * Called on the owner's create event, logging one screen view each time.
     */
    override fun onCreate(owner: LifecycleOwner) {
        interactor.trackScreenView()
    }

    /**
     * Checked on every start, so coming back to the screen can redirect again while the interactor
     * still says so.
     */
    override fun onStart(owner: LifecycleOwner) {
        if (interactor.shouldShowHowToRoot()) {
            navigate(NavTarget.HOW_TO_ROOT, false)
        }
    }

    init {
        // Each observer runs in its own main-thread coroutine in viewModelScope, so both stop when
        // the view model is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            InputMethodStateObserver(this@SuccessViewModel).observeInputMethodState()
        }
        viewModelScope.launch(Dispatchers.Main) {
            SubscriptionStateObserver(this@SuccessViewModel).observeSubscriptionState()
        }
    }

    /**
     * Every handler logs its event before navigating; the cut action opens subscriptions as a
     * modal tagged with the main-screen placement.
     */
    val actions = object : KeyboardHandler() {
        override val onSwipeDownAction: () -> Unit = {
            interactor.trackEvent("share")
            navigate(NavTarget.SHARE)
        }
        override val onCapsAction: () -> Unit = {
            interactor.trackEvent("more_info")
            navigate(NavTarget.MORE_INFO)
        }
        override val onCutAction: () -> Unit = {
            interactor.trackEvent("try_fonts_plus")
            navigate(NavTarget.SUBSCRIPTIONS_MAIN, MelraLiaNavData(modal = true, analyticPlacement = AnalyticPlacement.MAIN_SCREEN.value))
        }
    }
}
