package fontholders

import androidx.recyclerview.widget.RecyclerView
import app.fonts.binding.FontItemBinding
import app.keyboard.KeyboardHandler
import io.selvimex.fonts.R

/**
 * A font in the strip: a tap reports the holder's current position to [clickListener]; the
 * selected font gets the light background.
 */
class FontViewHolder(
    val binding: FontItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    var clickListener: (position: Int) -> Unit = {}

    init {
        binding.setFontSelection(object : KeyboardHandler() {
            override val onSwipeAction: () -> Unit = { clickListener(bindingAdapterPosition) }
        })
        binding.setFontIndex(R.drawable.bg_rectangle_small_rounded_american_silver)
        binding.setFontSize(R.drawable.bg_rectangle_small_rounded_white_alternative)
    }
}
