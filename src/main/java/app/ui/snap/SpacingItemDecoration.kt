/*
 * Sets horizontal offsets for RecyclerView items, with extra space at the two ends.
 */
package app.ui.snap

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    /**
     * Fixed at zero, so items other than the two end cases get no left or right offset.
     */
    private val edgeSpacing = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.right = if (spacing > 0) edgeSpacing / 2 else edgeSpacing
        outRect.left = if (spacing > 0) edgeSpacing / 2 else 0
        if (parent.K(view) == 0) {
            // For a parent 1080 wide and spacing 40, this left offset is 540 - 20 = 520; a spacing
            // of 0 or less gives 0.
            outRect.left = if (spacing > 0) parent.measuredWidth / 2 - spacing / 2 else 0
        }
        if (state.itemCount - 1 == parent.K(view)) {
            // Uses the same half-width formula as the left offset, applied on the right side.
            outRect.right = if (spacing > 0) parent.measuredWidth / 2 - spacing / 2 else 0
        }
    }
}
