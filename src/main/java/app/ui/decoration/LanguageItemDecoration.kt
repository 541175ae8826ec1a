/*
 * Adds horizontal spacing around the items of a RecyclerView, using a margin read once from
 * resources.
 */
package app.ui.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.selvimex.fonts.R

class LanguageItemDecoration(res: Resources) : RecyclerView.ItemDecoration() {

    private val itemMargin: Int = res.getDimensionPixelSize(
        R.dimen.input_method_service_language_item_margin
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With margin 8 and three items, each item gets 8 on its left and only the last also gets
        // 8 on its right, so every gap and both ends measure one margin.
        val index = parent.getChildAdapterPosition(view)
        val lastIndex = state.itemCount - 1
        if (index != lastIndex) {
            outRect.set(itemMargin, 0, 0, 0)
        } else if (index == lastIndex) {
            // the last item also gets a margin on its right side
            outRect.set(itemMargin, 0, itemMargin, 0)
        }
    }
}
