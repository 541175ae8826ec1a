package app.keyboard.setup

/**
 * Where the keyboard-setup prompt stands; [value] is what the preferences store.
 */
enum class SolnoRoState(val value: Int) {
    SHOW(0), REPEAT(1), SHOWN(2)
}
