package diff

import androidx.recyclerview.widget.DiffUtil
import model.FontEntry

/**
 * Languages are the same item when their codes match, and unchanged when their selection also
 * matches.
 */
class LanguageDiffCallback(
    private val old: List<FontEntry>,
    private val new: List<FontEntry>
) : DiffUtil.Callback() {
    override fun getOldListSize() = old.size
    override fun getNewListSize() = new.size
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition].code == new[newPosition].code
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == new[newPosition]
}
