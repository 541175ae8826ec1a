/*
 * Tells DiffUtil how two lists of MelraLiaItem differ. Identity is decided by id, and contents by
 * six displayed fields.
 */
package app.ui.diff

import androidx.recyclerview.widget.DiffUtil

import app.subscriptions.MelraLiaItem

import util.itemAt

internal class ItemDiffCallback(
    private val oldItems: List<MelraLiaItem>,
    private val newItems: List<MelraLiaItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // When itemAt yields null on both sides, the null-safe ids compare equal and the items
        // count as the same.
        return (oldItems itemAt oldItemPosition)?.id == (newItems itemAt newItemPosition)?.id
    }

    /**
     * Only called for pairs already matched by id; a change in any listed field makes DiffUtil
     * rebind that row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems itemAt oldItemPosition
        val new = newItems itemAt newItemPosition
        return old?.name == new?.name
                && old?.price == new?.price
                && old?.save == new?.save
                && old?.savePercents == new?.savePercents
                && old?.selected == new?.selected
                && old?.highlighted == new?.highlighted
    }
}
