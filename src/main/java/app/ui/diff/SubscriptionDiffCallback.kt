package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import app.subscriptions.MelraLiaInfoItem

/** Info pages are the same page when their ids match, and unchanged when they are equal. */
internal class SubscriptionDiffCallback(
    private val oldList: List<MelraLiaInfoItem>,
    private val newList: List<MelraLiaInfoItem>,
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].id == newList[newItemPosition].id
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
