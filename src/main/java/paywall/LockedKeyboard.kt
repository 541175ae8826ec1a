package paywall

/**
 * The paywall placement reported when a locked keyboard font opens it.
 */
enum class LockedKeyboard(val value: String) {
    LOCKED_KEYBOARD("locked_keyboard")
}
