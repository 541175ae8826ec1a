package analytics

/** Where a paywall was opened from, as analytics names it. */
enum class AnalyticPlacement(val value: String) {
    ON_START("on_start"),
    MAIN_SCREEN("main_screen"),
    DEV_MENU("dev_menu")
}
