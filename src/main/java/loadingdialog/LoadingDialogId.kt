/*
 * A fixed label pairing the id string loading_dialog_id with the LOADING dialog type.
 */
package loadingdialog

import dialogs.DialogType
import typed.TypedLabel

class LoadingDialogId : TypedLabel("loading_dialog_id", DialogType.LOADING)
