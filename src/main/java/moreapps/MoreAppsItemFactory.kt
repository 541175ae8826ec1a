/*
 * Contract for building a more-apps entry from an id, or null.
 */
package moreapps

import androidx.annotation.ColorRes
import moreapps2.MoreAppsItem

interface MoreAppsItemFactory {
    fun createMoreAppsItem(id: String, @ColorRes backgroundColorRes: Int): MoreAppsItem?
}
