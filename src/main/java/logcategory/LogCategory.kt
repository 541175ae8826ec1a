package logcategory

/** What a log entry is about. */
enum class LogCategory {
    NOTIFICATIONS,
    ANALYTICS,
}
