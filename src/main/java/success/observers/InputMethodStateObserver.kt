package success.observers

import io.selvimex.fonts.success.presentation.viewmodel.SuccessViewModel
import kotlinx.coroutines.flow.FlowCollector
import navigation.NavTarget

class InputMethodStateObserver(val viewModel: SuccessViewModel) {
    suspend fun observeInputMethodState() {
        viewModel.interactor.getInputMethodState().collect(InputMethodStateCollector(viewModel))
    }

    class InputMethodStateCollector(val viewModel: SuccessViewModel) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // Checked on every emission; the how-to comes back once the keyboard is not enabled and chosen.
            if (!viewModel.interactor.isInputMethodEnabled()) {
                viewModel.navigate(NavTarget.HOW_TO_ROOT, false)
            }
        }
    }
}
