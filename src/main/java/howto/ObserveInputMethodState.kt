package howto

import io.selvimex.fonts.howto.presentation.viewmodel.HowToViewModel

/**
 * Collects the interactor's input method state changes and refreshes the view model on each one.
 */
class ObserveInputMethodState(private val viewModel: HowToViewModel) {
  /**
   * Suspends until the flow completes or the calling coroutine is cancelled.
   */
  suspend operator fun invoke() {
    viewModel.interactor.inputMethodChanges.collect(InputMethodStateCollector(viewModel))
  }
}
