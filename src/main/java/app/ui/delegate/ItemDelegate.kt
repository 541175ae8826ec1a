package app.ui.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import binding.RootViewProvider

/**
 * Creates, binds, attaches and detaches the views for [CarouselItem]s.
 */
interface ItemDelegate {

    /**
     * Create a new view holder for the item type the delegate is handling.
     *
     * @param inflater - The layout inflater to use.
     * @param parent - The parent view.
     * @return New view holder from the item type the delegate is handling.
     * @see .attach
     * @see .bindViewHolder
     * @see .detach
     */
    fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RootViewProvider

    /**
     * Called when an item is attached.
     *
     * @param item - The item object being bound.
     * @see .createViewHolder
     * @see .bindViewHolder
     * @see .detach
     */
    fun attach(item: CarouselItem)

    /**
     * Populate the view for display.
     *
     * @param holder is the view holder for this item.
     * @param item   is the item object being bound.
     * @see .createViewHolder
     * @see .attach
     * @see .detach
     */
    fun bindViewHolder(holder: RootViewProvider, item: CarouselItem)

    /**
     * Called when an item is detached.
     *
     * @param item - The item object being bound.
     * @see .createViewHolder
     * @see .attach
     * @see .bindViewHolder
     */
    fun detach(item: CarouselItem)
}
