/*
 * Holds shared coroutine helpers: two named marker symbols, a helper that runs an
 * undelivered-element handler and collects its failures, and a conversion from milliseconds to
 * nanoseconds. It also acts as a ValueSupplier returning the current runtime flag value.
 */
package app.reflect

import config.ConfigEntries
import config.ConfigEntry
import config.ValueSupplier

import flags.RuntimeFlags

import kotlinx.coroutines.internal.UndeliveredElementException

import symbols.NamedSymbol

internal object CoroutineUtils : ValueSupplier {
    @JvmField
    val REMOVED_TASK = NamedSymbol("REMOVED_TASK")

    @JvmField
    val CLOSED_EMPTY = NamedSymbol("CLOSED_EMPTY")

    @JvmStatic
    fun <E> callUndeliveredElement(
        onUndeliveredElement: (E) -> Unit,
        element: E,
        undeliveredElementException: UndeliveredElementException?
    ): UndeliveredElementException? {
        // If the handler returns normally, the exception passed in is returned unchanged, so
        // callers can chain calls and keep one accumulated exception.
        try {
            onUndeliveredElement(element)
        } catch (e: Throwable) {
            // a new wrapper unless an earlier exception with a different cause is already there
            if (undeliveredElementException == null || undeliveredElementException.cause === e) {
                return UndeliveredElementException(
                    "Exception in undelivered element handler for $element",
                    e
                )
            } else {
                // A later failure is attached to the existing exception instead of replacing it,
                // so only the first exception is returned.
                ViewUtilsBase.addSuppressedException(undeliveredElementException, e)
            }
        }
        return undeliveredElementException
    }

    /**
     * Non-positive input yields 0; for example, 1500 ms becomes 1_500_000_000 ns, and anything
     * from 9_223_372_036_854 ms upward returns Long.MAX_VALUE.
     */
    @JvmStatic
    fun delayToNanos(timeMillis: Long): Long = when {
        timeMillis <= 0L -> 0L // don't delay
        timeMillis >= Long.MAX_VALUE / 1_000_000L -> Long.MAX_VALUE // clamp to avoid overflow
        else -> timeMillis * 1_000_000L
    }

    override fun get(): Any? {
        val entry: ConfigEntry = ConfigEntries.current
        return RuntimeFlags.INSTANCE.flags().value()
    }
}
