/*
 * Runs once after the holder's item view is laid out and swaps the recycler view's first item
 * decoration for a spacing decoration. The spacing is zero for START gravity and otherwise the
 * item view's measured width.
 */
package carousel.ui

import android.view.ViewTreeObserver
import app.ui.snap.SpacingItemDecoration
import carouselmodel.CarouselGravity

class CarouselScrollListener(val carousel: CarouselAdapter, val holder: CarouselAdapter.CarouselViewHolder) :
        ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {

        // Removing before adding stops spacing decorations from piling up each time this runs.
        if (carousel.recyclerView.itemDecorationCount > 0) {
            carousel.recyclerView.apply {
                removeItemDecoration(getItemDecorationAt(0))
            }
        }

        if (carousel.gravity == CarouselGravity.START) {

            carousel.recyclerView.apply {
                addItemDecoration(SpacingItemDecoration(0), 0)
            }
        } else {
            carousel.recyclerView.apply {
                addItemDecoration(SpacingItemDecoration(holder.itemView.width), 0)
            }
        }
        // Unregistering makes it one-shot, so later layout passes do not redo the decoration.
        holder.itemView.viewTreeObserver.removeOnGlobalLayoutListener(this@CarouselScrollListener)
    }


}
