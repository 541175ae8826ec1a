package app.dialog2

/** The dialog kinds, as the keyboard-setup dialog names them. */
typealias DialogType = dialogs.DialogType
