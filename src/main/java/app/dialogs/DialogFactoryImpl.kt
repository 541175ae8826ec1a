/*
 * Builds an Android Dialog for a labelled behavior by switching on its type. Each known type casts
 * the behavior to its own class, asks the resolver for flags keyed by the same label, and fills a
 * builder that the dialog is then constructed from. Only the ALERT branch also reads display
 * content from the catalog. Any other type yields a plain Dialog(context) with nothing configured.
 */
package app.dialogs

import alert.AlertBehavior
import alert.AlertParams
import alert.AlertUi
import app.dialog.AlertDialog
import dialogstate.PreferencesViewModel
import android.app.Dialog
import android.content.Context
import androidx.core.content.ContextCompat
import app.dialog4.DestinationResolver
import dialogs.DialogType
import app.dialog2.SolnoRoDialog as SolnoRoBehavior
import app.dialog2.SolnoRoDialogState
import app.dialog3.SolnoRoDialog
import loadingdialog.LoadingDialogArgs
import loadingdialog.LoadingDialogId
import loadingview.LoadingDialog
import popuppermission.PopUpWindowsPermissionBehavior
import popuppermission.PopUpWindowsPermissionParams
import app.ui.dialog.DialogView
import typed.TypedLabel

class DialogFactoryImpl(
    private val catalog: DialogCatalog,
    private val paramsFactory: DestinationResolver
) : app.dialog4.DialogFactory {

    override fun createDialog(context: Context, behavior: TypedLabel): Dialog =
        when (behavior.type) {
            DialogType.KEYBOARD_SETUP -> {
                val solnoRoDialogBehavior = behavior as SolnoRoBehavior
                // The resolver must return SolnoRoDialogState for this label, or the cast
                // throws.
                val params = paramsFactory.resolve(
                    behavior.label
                ) as SolnoRoDialogState

                // clickClose becomes the negative action, clickGotIt the positive one and
                // onDismiss the neutral one. The state's closable flag controls whether an action
                // dismisses the dialog.
                val builder = SolnoRoDialog.Params(context).apply {
                    this.onNegative = solnoRoDialogBehavior.clickClose
                    this.onPositive = solnoRoDialogBehavior.clickGotIt
                    this.onNeutral = solnoRoDialogBehavior.onDismiss
                    this.dismissOnAction = params.closable
                    this.cancelable = params.cancelable
                }

                SolnoRoDialog(builder)
            }
            DialogType.POP_UP_WINDOWS_PERMISSION -> {
                val popUpBehavior = behavior as PopUpWindowsPermissionBehavior
                val params = paramsFactory.resolve(
                    behavior.label
                ) as PopUpWindowsPermissionParams

                // Only the dismiss callback is taken from the behavior here. Cancel and
                // dismiss-on-action come from the resolved params.
                val builder = DialogView.DialogParams(context).apply {
                    onDismiss = popUpBehavior.onDismiss
                    cancelable = params.cancelable
                    dismissOnAction = params.dismissOnAction
                }
                DialogView(builder)
            }
            DialogType.ALERT -> {
                // ALERT needs AlertUi from the catalog and AlertParams from the resolver for the
                // same label. With DialogParamsFactory, a label other than the four alert ids
                // resolves to LoadingDialogArgs, and the AlertParams cast then throws
                // ClassCastException.
                val alertBehavior = (behavior as AlertBehavior)
                val alertData = (catalog.resolveDialogUi(behavior.label) as AlertUi)
                val params = (paramsFactory.resolve(behavior.label) as AlertParams)
                val builder = AlertDialog.Builder(context).apply {
                    // A fresh view model is filled for each dialog by copying every AlertUi field
                    // one to one, apart from the two colors.
                    val vm = PreferencesViewModel().apply {
                        titleText.set(alertData.title)
                        checkedFlag.set(alertData.checked)
                        primaryText.set(alertData.primaryText)
                        secondaryText.set(alertData.secondaryText)
                        tertiaryText.set(alertData.tertiaryText)
                        // positiveButtonColor and selectionColor hold color resource ids. They are turned
                        // into color ints here, and an unknown id makes getColor throw
                        // Resources.NotFoundException.
                        positiveButtonColor.set(ContextCompat.getColor(context, alertData.positiveButtonColor))
                        hintText.set(alertData.hintText)
                        enabledFlag.set(alertData.enabled)
                        selectionColor.set(ContextCompat.getColor(context, alertData.selectionColor))
                    }
                    viewModel = vm
                    this.onPositive = alertBehavior.onPositive
                    this.onNegative = alertBehavior.onNegative
                    cancelable = params.cancelable
                    dismissOnAction = params.dismissOnAction
                }
                AlertDialog(builder)
            }
            DialogType.LOADING -> {
                val loadingId = (behavior as LoadingDialogId)
                val params = (paramsFactory.resolve(behavior.label) as LoadingDialogArgs)
                // Only the cancelable flag is read from the loading args.
                val loadingBuilder = LoadingDialog.Builder(context).apply {
                    cancelable = params.cancelable
                }
                LoadingDialog(loadingBuilder)
            }
            else -> Dialog(context)
        }
}
