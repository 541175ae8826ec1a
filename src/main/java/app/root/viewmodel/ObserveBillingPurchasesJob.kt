/*
 * Persists each answer from the interactor's flow; each saveAnswer finishes inside collect before
 * the next value is handled.
 */
package app.root.viewmodel

import io.selvimex.fonts.root.presentation.view.viewmodel.RootViewModel

internal class ObserveBillingPurchasesJob(
        private val viewModel: RootViewModel
) {

    suspend fun execute() {
        viewModel.interactor.observeAnswers()
                .collect { viewModel.interactor.saveAnswer(it) }
    }
}
