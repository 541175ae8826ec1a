package appsrepository

import androidx.annotation.ColorRes
import moreapps.MoreAppsItemFactory
import moreapps2.MoreAppsItem

/**
 * The apps the more-apps screen lists.
 */
interface MoreAppsRepository {
    /** The items for [ids], in that order; unknown ids are left out. */
    fun getItems(ids: List<String>, @ColorRes backgroundColorRes: Int): List<MoreAppsItem>
}

class MoreAppsRepositoryImpl(private val factory: MoreAppsItemFactory) : MoreAppsRepository {
    override fun getItems(ids: List<String>, backgroundColorRes: Int): List<MoreAppsItem> =
        ids.mapNotNull { factory.createMoreAppsItem(it, backgroundColorRes) }
}
