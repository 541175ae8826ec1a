/*
 * Adapter for the more-apps list: each row is a MoreAppsItemBinding inside a MoreAppsViewHolder,
 * filled from the item at its position, with taps sent to onItemClick.
 */
package app.ui.moreapps

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.diff.ListDiffCallback
import app.moreapps.binding.MoreAppsItemBinding
import app.ui.adapter.BaseListAdapter
import app.ui.moreapps.holder.MoreAppsViewHolder
import moreapps2.MoreAppsItem

class MoreAppsAdapter : BaseListAdapter<MoreAppsItem>() {
    override var items = ArrayList<MoreAppsItem>()

    /**
     * The property is read at click time, so replacing the handler later affects rows that already
     * exist.
     */
    var onItemClick: (MoreAppsItem) -> Unit = {}

    override fun calculateDiff(old: List<MoreAppsItem>, list: List<MoreAppsItem>): DiffUtil.Callback {
        return ListDiffCallback(old, list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: MoreAppsItemBinding = MoreAppsItemBinding.inflate(inflater, parent, false)

        val holder = MoreAppsViewHolder(binding)
        // Looking the item up at tap time reports what is shown now; a null from getItem skips the
        // callback.
        holder.onPositionClick = { position ->
            getItem(position)?.let(onItemClick)
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast matches the only holder type created above; a missing item leaves the row as
        // it was.
        getItem(position)?.let {
            (holder as MoreAppsViewHolder).binding.setItem(it)
        }
    }
}
