/*
 * Holds whether the keyboard-setup dialog can be closed and cancelled, and both are true by
 * default.
 */
package app.dialog2

import typed.TypedItem

class SolnoRoDialogState(
    val closable: Boolean = true,
    val cancelable: Boolean = true
) : TypedItem(DialogType.KEYBOARD_SETUP)
