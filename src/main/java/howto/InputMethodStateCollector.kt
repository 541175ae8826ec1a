package howto

import io.selvimex.fonts.howto.presentation.viewmodel.HowToViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that calls [HowToViewModel.refreshState] on each input method state change.
 */
class InputMethodStateCollector<T>(private val viewModel: HowToViewModel) : FlowCollector<T> {
  /**
   * The emitted value is ignored, and every emission triggers a full refresh.
   */
  override suspend fun emit(value: T) { viewModel.refreshState() }
}
