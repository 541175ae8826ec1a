package devmenu

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

/**
 * The dev menu's form: the two counters it shows ([label], [value]) and its test input ([edit]).
 */
class ItemData : BaseObservable() {
    @JvmField val label = ObservableField("")
    @JvmField val value = ObservableField("")
    @JvmField val edit = ObservableField("")
}
