package howto

import app.navigation2.NavigateTo
import io.selvimex.fonts.howto.presentation.viewmodel.HowToViewModel
import kotlinx.coroutines.delay
import livedata.Event
import navigation.NavTarget

/**
 * Polls every 500 ms whether the input method is enabled.
 * Once it is, resets state, sends [NavTarget.RESTART_ACTIVITY] and cancels the pending job.
 */
class StartImEnabledCheck(private val viewModel: HowToViewModel) {
  suspend fun invoke() {
    // The initial wait gives even the first check the same 500 ms spacing.
    delay(500L)
    // Only cancellation of the calling coroutine ends this loop.
    while (true) {
      if (viewModel.interactor.isInputMethodEnabled) {
        viewModel.resetState()
        viewModel.messageEvent.value = Event(NavigateTo(NavTarget.RESTART_ACTIVITY, Unit))
        viewModel.pendingJob?.cancel()
        viewModel.pendingJob = null
      }
      delay(500L)
    }
  }
}
