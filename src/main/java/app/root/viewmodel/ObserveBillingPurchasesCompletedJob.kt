/*
 * Saves each selection emitted by the interactor back through the interactor, suspending until the
 * flow completes or the coroutine is cancelled.
 */
package app.root.viewmodel

import io.selvimex.fonts.root.presentation.view.viewmodel.RootViewModel

internal class ObserveBillingPurchasesCompletedJob(
        private val viewModel: RootViewModel
) {

    suspend fun execute() {
        viewModel.interactor.observeSelections()
                .collect { viewModel.interactor.saveSelection(it) }
    }
}
