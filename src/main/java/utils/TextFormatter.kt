package utils

/**
 * List helpers for the diff callbacks.
 */
object TextFormatter {
    /** The item at [index], or null when the index is outside the list. */
    @JvmStatic
    fun <T> getOrNull(list: List<T>, index: Int): T? = list.getOrNull(index)
}
