/*
 * Holds observable fields for a preferences dialog: several texts, a checked flag and an enabled
 * flag, and colour ints. Setting any of them notifies views bound to that field.
 */
package dialogstate

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

class PreferencesViewModel : BaseObservable() {

    val titleText = ObservableField<String>()

    val checkedFlag = ObservableBoolean()

    val primaryText = ObservableField<String>()

    val secondaryText = ObservableField<String>()

    val tertiaryText = ObservableField<String>()

    val positiveButtonColor = ObservableInt()

    val hintText = ObservableField<String>()

    val enabledFlag = ObservableBoolean()

    val selectionColor = ObservableInt()
}
