package dialogs

import typed.ItemType

/** The kinds of dialog the dialog factory builds. */
enum class DialogType : ItemType {
    KEYBOARD_SETUP,
    POP_UP_WINDOWS_PERMISSION,
    ALERT,
    LOADING,
}
