package app.observable

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList as k_2
import moreapps2.MoreAppsItem

/**
 * Binding state object. Its only member is item, typed by MoreAppsItem.
 */
class ObservableState : BaseObservable() {

    val item = k_2<MoreAppsItem>()
}
