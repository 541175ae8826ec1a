/*
 * Snaps a horizontally scrolling RecyclerView so a chosen item lines up with the left padding
 * edge. findSnapView picks the item, and calculateDistanceToFinalSnap returns how far to scroll to
 * it. Both share one OrientationHelper created lazily from the first layout manager they see.
 */
package app.ui.snap

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class HorizontalSnapHelper : LinearSnapHelper() {

    private var orientationHelper: OrientationHelper? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // Attaching to a layout manager that cannot scroll horizontally throws, while passing null
        // goes straight to the superclass.
        if (recyclerView != null && recyclerView.layoutManager != null && !recyclerView.layoutManager!!.canScrollHorizontally()) {
            throw Exception("This only works with linear layout manager with horizontal scroll!")
        }
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val out = IntArray(2)
        if (orientationHelper == null) {
            // Created once and then reused, so it stays tied to the layout manager present on the
            // first call.
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        // Horizontal distance from the view's decorated left edge to the padded start; the
        // vertical entry stays 0.
        out[0] = orientationHelper!!.getDecoratedStart(targetView) - orientationHelper!!.startAfterPadding
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (orientationHelper == null) {
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        var snapView: View? = null
        if (orientationHelper != null && layoutManager.childCount != 0) {
            if (layoutManager is LinearLayoutManager) {
                val firstChild = layoutManager.findFirstVisibleItemPosition()
                val lastChildActual = layoutManager.findLastCompletelyVisibleItemPosition()
                val isLastItem = lastChildActual == layoutManager.itemCount - 1
                // Nothing is snapped when no item is visible or when the last item is completely
                // visible, so the list can rest at its end.
                if (firstChild == RecyclerView.NO_POSITION || isLastItem) {
                    return null
                }
                val child = layoutManager.findViewByPosition(firstChild)
                // The first visible item wins when at least half of its width still shows; for
                // width 200, a decorated end of 120 snaps to it, while 80 moves on to the next
                // item.
                if (orientationHelper!!.getDecoratedEnd(child) >= orientationHelper!!.getDecoratedMeasurement(child) / 2 && orientationHelper!!.getDecoratedEnd(child) > 0) {
                    snapView = child
                } else {
                    snapView =
                        if (lastChildActual != layoutManager.itemCount - 1) layoutManager.findViewByPosition(
                            firstChild + 1
                        ) else null
                }
            } else {
                // Other layout managers keep LinearSnapHelper's own choice.
                snapView = super.findSnapView(layoutManager)
            }
        }
        return snapView
    }
}
