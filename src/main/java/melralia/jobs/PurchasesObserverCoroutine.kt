/*
 * Mirrors the interactor's purchase load state into the view model's form: each emitted state sets
 * the loading flag, and a LOADED state replaces the form's items with the interactor's purchases.
 */
package melralia.jobs

import io.selvimex.fonts.melralia.presentation.viewmodel.MelraLiaViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.purchase.LoadState

class PurchasesObserverCoroutine(private val viewModel: MelraLiaViewModel) {

    suspend fun observePurchasesState () {
        viewModel.interactor.purchasesState().collect(PurchasesStateCollector(viewModel))
    }

    class PurchasesStateCollector(private val viewModel: MelraLiaViewModel) : FlowCollector<LoadState> {
        override suspend fun emit(value: LoadState) {
            viewModel.form.loading.set(value == LoadState.LOADING)
            if (value == LoadState.LOADED) {
                // Clearing first means repeated LOADED emissions replace the list rather than
                // append to it.
                viewModel.form.items.clear()
                viewModel.form.items.addAll(viewModel.interactor.purchases(true))
            }
        }
    }
}
