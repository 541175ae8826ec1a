package setup

/** Where the keyboard-setup (privacy) prompt stands; [value] is what the preferences keep. */
enum class KeyboardSetupState(val value: Int) {
    SHOW(0),
    REPEAT(1),
    SHOWN(2)
}
