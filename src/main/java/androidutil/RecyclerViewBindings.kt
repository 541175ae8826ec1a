@file:JvmName("RecyclerViewBindings")

package androidutil

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.CenterSmoothScroller
import app.ui.adapter.BaseListAdapter
import logging.ErrorLogger

// The RecyclerView binding adapters from ViewUtils' companion that the paywall binding calls.

/**
 * Attaches [adapter] if the view has none, then puts [items] in it, animating the difference; a
 * null list or adapter does nothing.
 */
fun <T> setItems(view: RecyclerView, items: List<T>?, adapter: BaseListAdapter<T>?) {
    if (view.adapter == null) {
        view.adapter = adapter
    }
    if (items != null && adapter != null) {
        try {
            // The diff is computed against the old items before they are replaced.
            val diffResult = DiffUtil.calculateDiff(adapter.calculateDiff(adapter.items.toList(), items))
            adapter.replaceItems(items)
            diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
        } catch (e: Exception) {
            ErrorLogger.logError(e, true)
            adapter.replaceItems(items)
            adapter.notifyDataSetChanged()
        }
    }
}

/** Gives the view a linear layout manager in [orientation] unless it has one. */
fun setLinearLayoutManager(view: RecyclerView, orientation: Int) {
    if (view.layoutManager == null) {
        view.layoutManager = LinearLayoutManager(view.context, orientation, false)
    }
}

/** Scrolls smoothly until the item at [position] is centred; -1 leaves the view as it is. */
fun setScrollPosition(view: RecyclerView, position: Int) {
    if (position != -1) {
        val smoothScroller = CenterSmoothScroller(view.context)
        // Posted so the scroll waits for the layout; a view without a layout manager stays put.
        view.post {
            smoothScroller.targetPosition = position
            view.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }
}
