/*
 * Sends user info through the interactor and reports any thrown Exception as internal, so such a
 * failure does not propagate to the caller.
 */
package app.root.viewmodel

import app.errors.reportError as reportException
import io.selvimex.fonts.root.presentation.view.viewmodel.RootViewModel

internal class SendUserInfoJob(
        private val viewModel: RootViewModel
) {

    suspend fun execute() {
        try {
            viewModel.interactor.sendUserInfo()
        } catch (exception: Exception) {
            // reportException is the imported alias of app.errors.reportError, called here as an
            // extension on the caught exception.
            exception.reportException(isInternal = true)
        }
    }
}
