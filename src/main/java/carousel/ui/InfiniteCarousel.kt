/*
 * Carousel adapter that repeats its items without end. It reports Int.MAX_VALUE items whenever the
 * list is non-empty and maps each adapter position back into the list with a modulo.
 */
package carousel.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import carouselmodel.CarouselGravity
import carouselmodel.CarouselItem
import carouselmodel.CarouselType

class InfiniteCarousel(
    view: RecyclerView,
    carouselType: CarouselType,
    carouselGravity: CarouselGravity,
    autoScroll: Boolean,
    imageScaleType: ImageView.ScaleType,
    emptyImageDrawable: Drawable?
) : CarouselAdapter(
    view,
    carouselType,
    carouselGravity,
    autoScroll,
    imageScaleType,
    emptyImageDrawable
) {

    override fun getItem(position: Int): CarouselItem? {
        var item: CarouselItem? = null
        // The count is 0 for an empty list, so the modulo never divides by zero. With 3 items,
        // position 7 maps to items[1].
        if (position < itemCount) {
            item = items[position % items.size]
        }
        return item
    }

    override fun getRealPosition(position: Int): Int {
        // NO_POSITION stands in for an empty list, where the modulo would divide by zero.
        return if (items.size == 0) RecyclerView.NO_POSITION else position % items.size
    }

    // A huge item count lets the carousel wrap around endlessly.
    override fun getItemCount(): Int {
        return if (items.isEmpty()) 0 else Int.MAX_VALUE
    }
}
