/*
 * Lets the carousel show each onboarding item as a plain image view: createViewHolder makes an
 * ImageView for each holder, and bindViewHolder sets the item's drawable resource on it.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.delegate.ItemDelegate
import binding.RootViewProvider
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

/** Shows each onboarding carousel item as its keyboard picture. */
class OnboardingCarouselListener : ItemDelegate {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RootViewProvider =
        object : RootViewProvider {
            // With adjustViewBounds the view keeps the picture's aspect ratio when it is sized.
            override val root: View = ImageView(parent.context).apply { adjustViewBounds = true }
        }

    override fun attach(item: CarouselItem) = Unit

    override fun bindViewHolder(holder: RootViewProvider, item: CarouselItem) {
        // The cast holds because createViewHolder makes only ImageView roots; an item with no
        // drawable keeps the previous picture.
        item.imageDrawable?.let { (holder.root as ImageView).setImageResource(it) }
    }

    override fun detach(item: CarouselItem) = Unit
}
