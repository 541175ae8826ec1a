// Stand-in for whynotimagecarousel's ImageCarousel (the library is not served here).
package org.imaginativeworld.whynotimagecarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import app.ui.delegate.ItemDelegate
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

/** A row of the given images; a listener, when set, makes and binds each item's view. */
class ImageCarousel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), DefaultLifecycleObserver {

    private var listener: ItemDelegate? = null
    private var items: List<CarouselItem> = emptyList()

    fun setCarouselListener(listener: ItemDelegate?) {
        this.listener = listener
        setData(items)
    }

    fun setData(data: List<CarouselItem>?) {
        items.forEach { listener?.detach(it) }
        items = data.orEmpty()
        // Every item becomes a child of a plain row at once, where the library's carousel recycles
        // views in a scrolling list.
        removeAllViews()
        items.forEach { item ->
            val delegate = listener
            if (delegate == null) {
                addView(ImageView(context).apply { item.imageDrawable?.let { setImageResource(it) } })
            } else {
                val holder = delegate.createViewHolder(LayoutInflater.from(context), this)
                delegate.bindViewHolder(holder, item)
                addView(holder.root)
                delegate.attach(item)
            }
        }
    }
}
