package app.ui.moreapps.holder

import androidx.recyclerview.widget.RecyclerView
import app.moreapps.binding.MoreAppsItemBinding

/**
 * Holds one more-apps card; a click reports the card's position.
 */
class MoreAppsViewHolder(val binding: MoreAppsItemBinding) : RecyclerView.ViewHolder(binding.root) {
    var onPositionClick: (position: Int) -> Unit = {}

    init {
        binding.root.setOnClickListener { onPositionClick(bindingAdapterPosition) }
    }
}
