/*
 * Wraps one FontItemExtendedBinding row, forwards its swipe action to a position callback, and
 * sets two drawable resources on the binding once at construction.
 */
package app.onboarding.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.fonts.binding.FontItemExtendedBinding
import app.keyboard.KeyboardHandler
import io.selvimex.fonts.R

class OnboardingStepViewHolder(
        val binding: FontItemExtendedBinding
): RecyclerView.ViewHolder(binding.root) {

    /**
     * Starts as a no-op; the swipe lambda reads this property when it fires, so a callback
     * assigned after construction still takes effect.
     */
    var onPositionClick: (position: Int) -> Unit = {}

    init {
        binding.setFontSelection(object : KeyboardHandler() {
            // bindingAdapterPosition is read at swipe time and is RecyclerView.NO_POSITION if the
            // row is no longer bound.
            override val onSwipeAction: () -> Unit = { onPositionClick(bindingAdapterPosition) }
        })

        binding.setFontIndex(R.drawable.bg_rectangle_small_rounded_american_silver)
        binding.setFontSize(R.drawable.bg_rectangle_small_rounded_white_alternative)
    }
}
