/*
 * Shows subscription items in a list. All rows share one keyboard handler, so a single onItemClick
 * assignment covers every row, whether it was created before or after the assignment.
 */
package app.subscriptions2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.KeyboardHandler
import app.subscription.binding.SubscriptionItemBinding
import app.subscription.holder.SubscriptionViewHolder
import app.subscriptions.MelraLiaItem
import app.ui.adapter.BaseListAdapter
import app.ui.diff.ItemDiffCallback

class FontListAdapter : BaseListAdapter<MelraLiaItem>() {

    override val items = ArrayList<MelraLiaItem>()

    /**
     * No-op default, so selections made before a listener is set are dropped.
     */
    private object IgnoreSelection : (String) -> Unit {
        override fun invoke(id: String) {}
    }

    private val keyboardHandler = object : KeyboardHandler() {
        // One sink for the handler's lifetime; it forwards to the current click listener
        override val keyboardTextSink: (String) -> Unit = { onItemClick(it) }
    }

    var onItemClick: (String) -> Unit = IgnoreSelection

    override fun calculateDiff(
        old: List<MelraLiaItem>,
        list: List<MelraLiaItem>
    ): DiffUtil.Callback = ItemDiffCallback(old, list)

    /**
     * A position with no item binds nothing and returns Unit. The cast holds because
     * onCreateViewHolder only creates SubscriptionViewHolder.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) = getItem(position)?.let { item ->
        (holder as SubscriptionViewHolder)
            .binding
            .setItem(item)
    } ?: Unit

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return SubscriptionViewHolder(
            keyboardHandler = keyboardHandler,
            binding = SubscriptionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
