package analytics

/**
 * Where the paywall was opened from, as sent with its analytics events.
 */
enum class AnalyticPlacement(val value: String) {
    ON_START("on_start"),
    MAIN_SCREEN("main_screen"),
    MORE_INFO("more_info"),
    DEV_MENU("dev_menu"),
    LOCKED_KEYBOARD("locked_keyboard"),
}
