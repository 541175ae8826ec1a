/*
 * Sets a view's left or right margin, or its top or bottom padding, from a pixel value rounded to
 * the nearest int. Each setter changes only its own side and keeps the other three as they are.
 */
package adapters

import android.view.View
import android.view.ViewGroup
import kotlin.math.roundToInt

/**
 * Binding adapters for a font item's spacing, in pixels: side margins and vertical padding.
 */
object FontMetrics {
    @JvmStatic
    fun setFontMarginLeft(view: View, margin: Float) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // A view whose layout params are not MarginLayoutParams is left as it is. For example,
            // 2.5f rounds to 3 and 2.4f to 2.
            it.leftMargin = margin.roundToInt()
            // Setting the params back makes the view lay itself out again with the new margin.
            view.layoutParams = it
        }
    }

    @JvmStatic
    fun setFontMarginRight(view: View, margin: Float) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.rightMargin = margin.roundToInt()
            view.layoutParams = it
        }
    }

    @JvmStatic
    fun setFontPaddingTop(view: View, padding: Float) =
        view.setPadding(view.paddingLeft, padding.roundToInt(), view.paddingRight, view.paddingBottom)

    @JvmStatic
    fun setFontPaddingBottom(view: View, padding: Float) =
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, padding.roundToInt())
}
