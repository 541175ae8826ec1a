package model

/**
 * A keyboard font in the font strip. [id] is the font's id in the assets; the bindings read
 * [name], [emphasis] and [selected] as fields.
 */
data class FontItem(
    @JvmField val id: String,
    @JvmField val label: String,
    @JvmField val needsExtraPadding: Boolean,
    @JvmField var selected: Boolean
) {
    @JvmField val name: String = label

    /** The two enclosing-mark fonts that FontEntityMapper flags get the extra padding. */
    @JvmField val emphasis: Boolean = needsExtraPadding

    val isSelected: Boolean get() = selected

    /** The id, under the names the repository and the view use for it. */
    val code: String get() = id
    val font: String get() = id
}
