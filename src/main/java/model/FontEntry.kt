package model

/**
 * A keyboard language: its locale [code] (also read as [language]) and display [name].
 */
data class FontEntry(
    @JvmField val code: String,
    @JvmField val name: String,
    @JvmField var selected: Boolean
) {
    val isSelected: Boolean get() = selected
    val language: String get() = code
}
