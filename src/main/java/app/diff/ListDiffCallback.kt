/*
 * Tells DiffUtil how two lists of MoreAppsItem differ: sizes come from old and actual, identity is
 * judged by id alone, and content by seven display fields. DiffUtil asks areContentsTheSame only
 * for pairs that areItemsTheSame accepted.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import moreapps2.MoreAppsItem

class ListDiffCallback(val old: List<MoreAppsItem>, val actual: List<MoreAppsItem>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return actual.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // getOrNull turns an out-of-range position into null instead of throwing, and two nulls
        // compare equal.
        val oldPackage: MoreAppsItem? = old.getOrNull(oldItemPosition)
        val newPackage: MoreAppsItem? = actual.getOrNull(newItemPosition)
        return oldPackage?.id == newPackage?.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldPackage: MoreAppsItem? = old.getOrNull(oldItemPosition)
        val newPackage: MoreAppsItem? = actual.getOrNull(newItemPosition)
        // Contents match only when all seven fields are equal; a change to any one of them makes
        // DiffUtil treat the item as changed.
        return (oldPackage?.background == newPackage?.background
                && oldPackage?.beforeAfter == newPackage?.beforeAfter
                && oldPackage?.footerColor == newPackage?.footerColor
                && oldPackage?.icon == newPackage?.icon
                && oldPackage?.title == newPackage?.title
                && oldPackage?.description == newPackage?.description
                && oldPackage?.url == newPackage?.url)
    }
}
