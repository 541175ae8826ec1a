package app.clicks

/**
 * Debounces click events: a click with the same id as the last accepted one is ignored
 * while it falls within the given interval after that click.
 */
abstract class ClickDebouncer {
    /**
     * Zero together with lastClickId -1 means the first click is accepted unless the clock reads
     * within the interval of zero.
     */
    private var lastClickTime = 0L
    private var lastClickId = -1

    fun clickOnce(action: () -> Unit, interval: Long = CLICK_DEBOUNCE_INTERVAL_MS): Boolean {
        // The id is the lambda's hashCode, so only clicks whose lambdas have equal hash codes
        // block each other.
        val isAllowed = isAllowed(action.hashCode(), interval)
        if (isAllowed) {
            action()
        }

        return isAllowed
    }

    private fun isAllowed(clickId: Int, clickInterval: Long): Boolean {
        val currentTime = System.currentTimeMillis()

         // A click is blocked only if 0..interval ms have passed and its id matches. With the last
         // click at 1000 and interval 300, the same id is blocked at 1250 and allowed at 1301. A
         // negative gap from a clock moved back is allowed.
         val isAllowed = if (currentTime - lastClickTime in CLICK_DEBOUNCE_LOWER_RANGE..clickInterval) {
             lastClickId != clickId
         } else {
             true
         }

        // Only accepted clicks move the window, so repeated blocked clicks never extend it.
        if (isAllowed) {
            lastClickTime = currentTime
            lastClickId = clickId
        }

        return isAllowed
    }

    fun <T> clickWithValue(click: (value: T) -> Unit, value: T, clickInterval: Long): Boolean {
        val isAllowed = isAllowed(click.hashCode(), clickInterval)
        if (isAllowed) {
            click(value)
        }

        return isAllowed
    }

    companion object {
        private const val CLICK_DEBOUNCE_LOWER_RANGE = 0L
        private const val CLICK_DEBOUNCE_INTERVAL_MS = 300L

        /**
         * clickOnce as the Java bindings call it: bit 2 of mask means the interval was left out and
         * the default one applies.
         */
        @JvmStatic
        fun clickOnce(debouncer: ClickDebouncer, action: () -> Unit, interval: Long, mask: Int, unused: Any?): Boolean =
            debouncer.clickOnce(action, if (mask and 2 != 0) CLICK_DEBOUNCE_INTERVAL_MS else interval)
    }
}
