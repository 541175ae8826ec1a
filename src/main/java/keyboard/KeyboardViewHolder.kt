/*
 * Wraps a FontSelectedBinding row in a RecyclerView holder. Its init gives the binding a
 * KeyboardHandler whose swipe action reports this holder's adapter position to onItemClick, and
 * sets two drawable resources on the binding.
 */
package keyboard

import androidx.recyclerview.widget.RecyclerView
import app.fonts.binding.FontSelectedBinding
import app.keyboard.KeyboardHandler
import io.selvimex.fonts.R

class KeyboardViewHolder(
    val binding: FontSelectedBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Does nothing until it is assigned.
     */
    var onItemClick: (Int) -> Unit = { _ -> }

    init {
        binding.setFontSelection(object : KeyboardHandler() {
            // bindingAdapterPosition is read when the swipe happens, so it can be
            // RecyclerView.NO_POSITION if the holder is no longer bound.
            override val onSwipeAction: () -> Unit = {

                onItemClick.invoke(bindingAdapterPosition)
            }
        })
        binding.setFontIndex(R.drawable.bg_rectangle_small_rounded_american_silver)
        binding.setFontSize(R.drawable.bg_rectangle_small_rounded_white_alternative)
    }
}
