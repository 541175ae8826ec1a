/*
 * Labels the keyboard-setup dialog by a fixed id, carrying its close, got-it and dismiss
 * callbacks.
 */
package app.dialog2

import typed.TypedLabel

class SolnoRoDialog(
    val clickClose: () -> Unit,
    val clickGotIt: () -> Unit,
    val onDismiss: () -> Unit,
) : TypedLabel("keyboard_setup_dialog_id", DialogType.KEYBOARD_SETUP)
