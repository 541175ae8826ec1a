package alert

import dialogs.DialogType
import typed.TypedItem
import typed.TypedLabel

/** An alert dialog, known by its label, with what its two buttons do. */
open class AlertBehavior(
    label: String,
    val onPositive: () -> Unit = {},
    val onNegative: () -> Unit = {},
) : TypedLabel(label, DialogType.ALERT)

/** Whether an alert can be cancelled, and whether a button press closes it. */
class AlertParams(val cancelable: Boolean, val dismissOnAction: Boolean) : TypedItem(DialogType.ALERT)

/** What an alert shows; positiveButtonColor and selectionColor are color resources. */
class AlertUi(
    val title: String,
    val checked: Boolean,
    val primaryText: String,
    val secondaryText: String,
    val tertiaryText: String,
    val positiveButtonColor: Int,
    val hintText: String,
    val enabled: Boolean,
    val selectionColor: Int,
) : DialogUi
