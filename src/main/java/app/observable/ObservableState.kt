/*
 * Holds an observable list of more-apps items that bound views can watch.
 */
package app.observable

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import moreapps2.MoreAppsItem

class ObservableState : BaseObservable() {

    val items = ObservableArrayList<MoreAppsItem>()
}
