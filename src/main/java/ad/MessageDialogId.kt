package ad

import dialogs.DialogType
import typed.TypedLabel

/** Asks for the message dialog whose texts the dialog catalog keeps under [label]. */
class MessageDialogId(label: String) : TypedLabel(label, DialogType.ALERT)
