/*
 * List adapter that shows font items in extended rows, gives each row its item's style, and sends
 * taps to onItemClick. FontListDiffCallback supplies the per-item comparison used for list
 * updates.
 */
package app.ui.fonts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.fonts.binding.FontItemExtendedBinding
import app.fonts.diff.FontListDiffCallback
import model.FontItem
import app.onboarding.viewholder.OnboardingStepViewHolder
import app.ui.adapter.BaseListAdapter

class ExtendedFontsAdapter : BaseListAdapter<FontItem>() {
    override var items = ArrayList<FontItem>()

    /**
     * The lambda is read when a tap happens, so assigning it after holders exist still takes
     * effect.
     */
    var onItemClick: (FontItem) -> Unit = {}

    override fun calculateDiff(old: List<FontItem>, list: List<FontItem>): DiffUtil.Callback {
        return FontListDiffCallback(old, list, 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: FontItemExtendedBinding = FontItemExtendedBinding.inflate(
            inflater,
            parent,
            false
        )

        val holder = OnboardingStepViewHolder(binding)
        // The holder reports a position, and the item is looked up at tap time; if getItem gives
        // null, onItemClick is not called.
        holder.onPositionClick = {
            getItem(it)?.let(onItemClick)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only builds OnboardingStepViewHolder; with no
        // item at this position the row keeps its earlier binding.
        getItem(position)?.let {
            (holder as OnboardingStepViewHolder).binding.setFontStyle(it)
        }
    }
}
