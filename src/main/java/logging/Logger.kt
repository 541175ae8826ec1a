package logging

import logcategory.LogCategory
import timber.log.Timber

/** The app's log. */
object Logger {
    @JvmStatic
    fun log(message: String) {
        Timber.d(message)
    }

    /**
     * Logs [message] under [category] and [tag] with its [values]; [important] entries are
     * written at info level, the rest at debug level.
     */
    fun log(category: LogCategory, tag: String, message: String, important: Boolean, vararg values: Pair<String, Any?>) {
        val line = "[$category] $message ${values.joinToString { "${it.first}=${it.second}" }}"
        if (important) Timber.tag(tag).i(line) else Timber.tag(tag).d(line)
    }
}

/** Where code that logs by category finds the log. */
object Logging {
    val logger = Logger
}
