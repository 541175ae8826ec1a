package app.subscription.holder

import androidx.recyclerview.widget.RecyclerView
import app.keyboard.KeyboardHandler
import app.subscription.binding.SingleTextBinding
import app.subscription.binding.SubscriptionItemBinding
import app.subscription.binding.ThreeTextBinding

/** A product row; its clicks go to [keyboardHandler]. */
class SubscriptionViewHolder(keyboardHandler: KeyboardHandler, val binding: SubscriptionItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.setPresenter(keyboardHandler)
    }
}

/** An info page with one line of text. */
class SingleTextViewHolder(val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root)

/** The Fonts Plus info page. */
class ThreeTextViewHolder(val binding: ThreeTextBinding) : RecyclerView.ViewHolder(binding.root)
