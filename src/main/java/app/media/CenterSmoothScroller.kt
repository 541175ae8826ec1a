/*
 * Smooth scroller that moves a target view until its center lines up with the center of the scroll
 * box, with an optional custom speed replacing the default timing.
 */
package app.media

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

internal class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    val customSpeedPerPixel: Float? = null

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        customSpeedPerPixel?.div(displayMetrics.densityDpi)
            ?: super.calculateSpeedPerPixel(displayMetrics)

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // Example: box 0..1000 and view 100..300 give 500 - 200 = 300; snapPreference plays no
        // part.
        return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
    }
}
