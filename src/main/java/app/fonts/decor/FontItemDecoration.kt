/*
 * Spaces font items horizontally: each item gets a left margin, and the last one also gets a right
 * margin.
 */
package app.fonts.decor

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.selvimex.fonts.R

class FontItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

    private val itemMargin =
        resources.getDimensionPixelSize(R.dimen.input_method_service_font_item_margin)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val count = state.itemCount - 1

        when (position) {
            // With 5 items, count is 4, so position 4 gets margins on both sides and positions 0
            // to 3 only on the left.
            count                                 -> outRect.set(itemMargin, 0, itemMargin, 0)
            else -> outRect.set(itemMargin, 0, 0, 0)
        }
    }
}
