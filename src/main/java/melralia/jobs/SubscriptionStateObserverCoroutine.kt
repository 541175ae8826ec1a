/*
 * Collects the interactor's subscription-state flow until it ends or the caller is cancelled; a
 * true emission while the interactor reports no subscription closes the loading dialog and
 * navigates away.
 */
package melralia.jobs

import io.selvimex.fonts.melralia.presentation.viewmodel.MelraLiaViewModel
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionStateObserverCoroutine(private val viewModel: MelraLiaViewModel) {

    suspend fun observeSubscriptionState () {
        viewModel.interactor.subscriptionState().collect(SubscriptionStateCollector(viewModel))
    }

    class SubscriptionStateCollector(private val viewModel: MelraLiaViewModel) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value && !viewModel.interactor.isSubscribed()) {
                MelraLiaViewModel.dismissLoadingDialog(viewModel)
                viewModel.navigateAfterClose(true)
            }
        }
    }
}
