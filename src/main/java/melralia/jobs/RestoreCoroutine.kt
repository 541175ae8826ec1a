/*
 * Runs a restore through the interactor inside the calling coroutine, then launches a job on the
 * main dispatcher in the view model's scope. That job closes the loading dialog and either shows
 * the error or navigates away.
 */
package melralia.jobs

import androidx.lifecycle.viewModelScope
import io.selvimex.fonts.melralia.presentation.viewmodel.MelraLiaViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.result.PurchaseResult

class RestoreCoroutine(private val viewModel: MelraLiaViewModel) {

    suspend fun restore () {
        val result = viewModel.interactor.restore()
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            RestoreResultCoroutine(viewModel, result).run()
        }
    }

    class RestoreResultCoroutine(private val viewModel: MelraLiaViewModel,
                                 private val result: PurchaseResult<Unit>) {

        fun run () {
            MelraLiaViewModel.dismissLoadingDialog(viewModel)
            // Success means the error's value equals its own noError value.
            if (result.error.value != result.error.noError) {
                MelraLiaViewModel.showPurchaseError(viewModel, result.error)
            } else {
                viewModel.navigateAfterClose(true)
            }
        }
    }
}
