package logging

import android.util.Log

/**
 * The app's one error reporter: the error is written to the log and the caller goes on.
 */
object ErrorLogger {
    /**
     * A [nonFatal] error is logged as a warning, any other as an error.
     */
    @JvmStatic
    fun logError(e: Throwable, nonFatal: Boolean) {
        if (nonFatal) Log.w("ErrorLogger", e) else Log.e("ErrorLogger", "error", e)
    }
}
