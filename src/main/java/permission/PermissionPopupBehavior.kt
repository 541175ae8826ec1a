package permission

import popuppermission.PopUpWindowsPermissionBehavior

/** The pop-up permission dialog as the how-to screen posts it. */
class PermissionPopupBehavior(action: () -> Unit) : PopUpWindowsPermissionBehavior(action)

/** The pop-up permission dialog as the dev menu posts it. */
class PermissionPopUp(action: () -> Unit) : PopUpWindowsPermissionBehavior(action)
