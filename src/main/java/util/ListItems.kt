package util

/** The item at [index], or null when the list has none there. */
infix fun <T> List<T>.itemAt(index: Int): T? = getOrNull(index)
