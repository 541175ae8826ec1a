/*
 * Steps through onboarding screens supplied by the interactor and publishes each one into the form
 * state the layout observes. Every call to next, from construction or from the keyboard handler,
 * asks for the following step. When none remain, the screen leaves by going back or by opening
 * subscriptions. Pause re-publishes the current step, and stop clears loading.
 */
package io.selvimex.fonts.onboarding.presentation.viewmodel

import analytics.AnalyticPlacement
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import onboardingflow.OnboardingInteractor
import io.selvimex.android.core.viewmodels.BaseViewModel
import javax.inject.Inject
import app.keyboard.KeyboardHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.NavTarget
import navigation.MelraLiaNavData
import screenstate.ScreenViewModel

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    val form: ScreenViewModel,
    val interactor: OnboardingInteractor) : BaseViewModel(){

    val nextAction = object : KeyboardHandler() {
        override val nextAction: () -> Unit = { next() }
    }

    init {
        next()
    }

    override fun onPause(owner: LifecycleOwner) {
        val step = interactor.getCurrentStep()?.also {
            form.uiState.value = it
        }

        // Loading stays on only when the current step plays video, and a null step gives false.
        form.isLoading.value = step?.playVideo == true
    }

    override fun onStop(owner: LifecycleOwner) {
        form.isLoading.value = false
    }

    fun next() = viewModelScope.launch(Dispatchers.Main) {
        val step = interactor.getNextStep()
        if(step != null) {
            form.selectedIndex.value = step.videoResource
            form.isLoading.value = step.playVideo

            // With a visible video, the video index and loading flag are set first and the content
            // appears 300 ms later; otherwise it appears at once.
            val delayTime : Long = if(step.videoVisible) 300 else 0
            delay(delayTime)

            form.uiState.value = step
            form.isEnabled.value = step.videoVisible
        } else {
            // Input is disabled before the 100 ms pause that comes before navigation.
            form.isEnabled.value = false

            delay(100)
            if(interactor.canGoBack()) navigate(NavTarget.BACK, Unit)
            else navigate(NavTarget.SUBSCRIPTIONS_MAIN,
                data = MelraLiaNavData(analyticPlacement = AnalyticPlacement.ON_START.value))
        }
    }
}
