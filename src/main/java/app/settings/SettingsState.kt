package app.settings

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.l_2

/**
 * Binding state. counter starts at 0 and searchQuery starts empty.
 */
class SettingsState : BaseObservable() {

    val counter = ObservableInt(0)

    val searchQuery = ObservableField("")

    val firstToggle = l_2()
    val secondToggle = l_2()
}
