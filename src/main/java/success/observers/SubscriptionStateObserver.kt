/*
 * Collects the interactor's subscription-state flow and writes each Boolean into the form's
 * extraMargin. observeSubscriptionState suspends until that flow completes.
 */
package success.observers

import io.selvimex.fonts.success.presentation.viewmodel.SuccessViewModel
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionStateObserver(val viewModel: SuccessViewModel) {
    suspend fun observeSubscriptionState() {
        viewModel.interactor.getSubscriptionState().collect(SubscriptionStateCollector(viewModel))
    }

    class SubscriptionStateCollector(val viewModel: SuccessViewModel) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // Every emission is written, even one equal to the current value.
            viewModel.form.extraMargin.set(value)
        }
    }
}
