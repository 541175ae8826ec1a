/*
 * Maps dialog id strings to the flag objects that DialogFactoryImpl casts by dialog type. The four
 * alert ids share AlertParams that cannot be cancelled and dismiss on action, and the other known
 * ids get default-constructed params.
 */
package app.dialogs

import alert.AlertParams
import app.dialog4.DestinationResolver
import app.dialog2.SolnoRoDialogState
import loadingdialog.LoadingDialogArgs
import popuppermission.PopUpWindowsPermissionParams
import typed.TypedItem

class DialogParamsFactory : DestinationResolver {

    override fun resolve(id: String): TypedItem {
        return when (id) {
            "no_internet_connection_dialog_id",
            "unknown_error_dialog_id",
            "no_active_subscriptions_dialog_id",
            "you_have_already_subscribed_dialog_id" -> AlertParams(
                cancelable = false,
                dismissOnAction = true
            )

            "pop_up_windows_permission_dialog_id" -> PopUpWindowsPermissionParams()

            "keyboard_setup_dialog_id" -> SolnoRoDialogState()

            "loading_dialog_id" -> LoadingDialogArgs()

            else -> {
                // Any unknown id, including an empty one, falls back to LoadingDialogArgs.
                LoadingDialogArgs()
            }
        }
    }
}
