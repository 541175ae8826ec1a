/*
 * An element counts as removable if its label is empty or already stored.
 */
package dialog

import store.BaseStore
import typed.TypedLabel

class DialogStore : BaseStore<String, TypedLabel>() {
  override fun isRemovable(element: Any): Boolean {
    val item = element as TypedLabel
    return item.label.isEmpty() || get(item.label) != null
  }
}
