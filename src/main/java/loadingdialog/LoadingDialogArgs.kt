/*
 * Dialog arguments tagged with the LOADING type, whose cancelable flag is always false.
 */
package loadingdialog

import dialogs.DialogType
import typed.TypedItem

class LoadingDialogArgs : TypedItem(DialogType.LOADING) {
	val cancelable: Boolean = false
}
