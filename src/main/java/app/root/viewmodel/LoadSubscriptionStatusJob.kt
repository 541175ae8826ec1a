/*
 * Clears stored progress first, then suspends collecting the interactor's event flow and discards
 * each value, so execute returns only when that flow completes.
 */
package app.root.viewmodel

import io.selvimex.fonts.root.presentation.view.viewmodel.RootViewModel

internal class LoadSubscriptionStatusJob(
        private val viewModel: RootViewModel
) {

    suspend fun execute() {
        viewModel.interactor.clearProgress()

        viewModel.interactor.observeEvents()
                .collect { }
    }
}
