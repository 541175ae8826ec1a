package app.errors

import timber.log.Timber

/**
 * Reports a non-fatal error to the log; [isInternal] marks an error from the app's own
 * background work rather than from the user's action.
 */
fun Throwable.reportError(isInternal: Boolean) {
    Timber.e(this, "Non-fatal error (internal: %s)", isInternal)
}

/**
 * Records an error that has no better place to go.
 */
fun recordError(error: Throwable) = error.reportError(true)
