package dialog

import android.content.DialogInterface
import typed.TypedLabel

/** When a shown dialog closes, its behavior is dropped and the next queued one is shown. */
class DialogDismissListener(
    private val controller: DialogController,
    private val behavior: TypedLabel,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        controller.dismissBehavior(behavior, true)
    }
}
