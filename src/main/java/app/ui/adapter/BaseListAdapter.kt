/*
 * Serves as a RecyclerView adapter base whose subclasses own the item list and supply a DiffUtil
 * callback. Replacement, lookup and count all work on that same list.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Base list adapter with differentiation
 */
abstract class BaseListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val selectedItems = mutableSetOf<T>()

    abstract val items: MutableList<T>

    fun replaceItems(newItems: List<T>) {
        // Only swaps the list contents; no adapter notification is sent here.
        items.clear()
        items.addAll(newItems)
    }

    /**
     * Returns null for any position outside the list instead of throwing.
     */
    fun getItem(position: Int): T? = items.getOrNull(position)

    abstract fun calculateDiff(oldItems: List<T>, newItems: List<T>): DiffUtil.Callback

    final override fun getItemCount(): Int {
        return items.size
    }
}
