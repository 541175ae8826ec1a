package app.fonts.diff

import androidx.recyclerview.widget.DiffUtil
import model.FontItem

/**
 * Fonts are the same item when their ids match, and unchanged when their selection also matches.
 */
class FontListDiffCallback(
    private val old: List<FontItem>,
    private val new: List<FontItem>,
    @Suppress("UNUSED_PARAMETER") flags: Int
) : DiffUtil.Callback() {
    override fun getOldListSize() = old.size
    override fun getNewListSize() = new.size
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition].id == new[newPosition].id
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == new[newPosition]
}
