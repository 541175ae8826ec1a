/*
 * A suspend step of RootViewModel that only asks its interactor to reset onboarding.
 */
package app.root.viewmodel

import io.selvimex.fonts.root.presentation.view.viewmodel.RootViewModel

internal class LoadPurchasesJob(
        private val viewModel: RootViewModel
) {

    suspend fun execute() {
        viewModel.interactor.resetOnboarding()
    }
}
