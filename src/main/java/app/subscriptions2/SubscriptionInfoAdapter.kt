/*
 * Lists subscription details in two layouts: PRIMARY items use a three-text row and all others a
 * single-text row. getItemViewType encodes the choice as an ApiVersion value, and
 * onCreateViewHolder turns that value back into a holder. onBindViewHolder repeats the type test
 * to cast the holder, so all three methods must stay in step.
 */
package app.subscriptions2

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.subscription.binding.SingleTextBinding
import app.subscription.binding.ThreeTextBinding
import app.subscription.holder.SingleTextViewHolder
import app.subscription.holder.ThreeTextViewHolder
import app.subscriptions.ApiVersion
import app.subscriptions.MelraLiaInfoItem as SubscriptionMainInfo
import app.subscriptions.SubscriptionType
import app.ui.adapter.BaseListAdapter
import app.ui.diff.SubscriptionDiffCallback

class SubscriptionInfoAdapter : BaseListAdapter<SubscriptionMainInfo>() {

    override val items = ArrayList<SubscriptionMainInfo>()

    override fun calculateDiff(
        old: List<SubscriptionMainInfo>,
        list: List<SubscriptionMainInfo>
    ): DiffUtil.Callback = SubscriptionDiffCallback(
        oldList = old,
        newList = list
    )

    override fun getItemViewType(position: Int): Int {
        // A position with no item counts as non-primary and gets the single-text type.
        return when (getItem(position)?.type) {
            SubscriptionType.PRIMARY -> ApiVersion.V_TWO.value
            else -> ApiVersion.V_ONE.value
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) = getItem(position)?.let { item ->
        when (item.type) {
            // This is the same PRIMARY test as in getItemViewType, so this holder was built for
            // V_TWO; any other type gets the single-text holder.
            SubscriptionType.PRIMARY -> ((holder as ThreeTextViewHolder)).run {
                binding.setItem(item)
            }
            else -> (holder as SingleTextViewHolder).run {
                binding.setItem(item)
            }
        }
    } ?: Unit

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // An unknown view type falls back to the single-text holder rather than failing.
        return when (viewType) {
            ApiVersion.V_ONE.value -> SingleTextViewHolder(
                binding = SingleTextBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            ApiVersion.V_TWO.value -> ThreeTextViewHolder(
                binding = ThreeTextBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> SingleTextViewHolder(
                binding = SingleTextBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }
}
