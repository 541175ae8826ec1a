/*
 * Contract for showing dialogs, dismissing them by label, and clearing or resetting them.
 */
package dialog

import android.content.Context
import typed.TypedLabel

interface DialogManager {
    fun dismiss(id: String, showNext: Boolean)
    fun clear()
    fun reset()
    fun show(activity: Context, behavior: TypedLabel)
}
