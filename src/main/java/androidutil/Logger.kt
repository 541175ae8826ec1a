package androidutil

import timber.log.Timber

/**
 * Debug log lines of the purchase code.
 */
object Logger {
    fun log(message: String) = Timber.d(message)
}
