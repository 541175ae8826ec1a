package popuppermission

import dialogs.DialogType
import typed.TypedItem
import typed.TypedLabel

/** The pop-up permission dialog; [onDismiss] runs when the user asks for the permission. */
open class PopUpWindowsPermissionBehavior(val onDismiss: (() -> Unit)?) :
    TypedLabel("pop_up_windows_permission_dialog_id", DialogType.POP_UP_WINDOWS_PERMISSION)

/** The pop-up permission dialog can be cancelled and closes on its action. */
class PopUpWindowsPermissionParams(val cancelable: Boolean = true, val dismissOnAction: Boolean = true) :
    TypedItem(DialogType.POP_UP_WINDOWS_PERMISSION)
