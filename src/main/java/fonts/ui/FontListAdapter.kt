/*
 * List adapter for font items that inflates a binding per row, binds each item's font style and
 * forwards row clicks to onItemClick. Diffing between old and new lists is delegated to
 * FontListDiffCallback.
 */
package fonts.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.fonts.binding.FontItemBinding
import app.ui.adapter.BaseListAdapter
import app.fonts.diff.FontListDiffCallback
import fontholders.FontViewHolder
import model.FontItem

class FontListAdapter : BaseListAdapter<FontItem>() {
    override val items = ArrayList<FontItem>()
    /**
     * Defaults to a no-op, so clicks are ignored until a caller assigns a handler.
     */
    var onItemClick: (FontItem) -> Unit = {}
    override fun calculateDiff(
        old: List<FontItem>,
        new: List<FontItem>
    ) = FontListDiffCallback(old, new, 0)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item leaves the row bound to whatever it showed before.
        getItem(position)?.let {
            // The cast holds because onCreateViewHolder only ever creates FontViewHolder.
            val binding = (holder as FontViewHolder).binding
            binding.setFontStyle(it)

        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = FontItemBinding.inflate(inflater, parent, false)

        return FontViewHolder(binding).apply {
            clickListener = {
                getItem(it)?.let {
                    onItemClick(it)
                }
            }

        }
    }

}
