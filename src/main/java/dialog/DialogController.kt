/*
 * Shows one dialog at a time and holds later ones in a queue keyed by label. show either builds
 * and shows a dialog through the factory, recording it as current, or queues the behavior while
 * another dialog is showing. dismissBehavior drops a queued behavior or dismisses the current
 * dialog, then can show the queue's head using the old dialog's context.
 */
package dialog

import android.app.Dialog
import android.content.Context
import app.dialog4.DialogFactory
import extensions.dialogContext
import store.EntityQueue
import typed.TypedLabel

class DialogController(
    val queue: EntityQueue<String, TypedLabel>,
    val factory: DialogFactory
) : DialogManager {

    var dialog: Dialog? = null
    var currentBehavior: TypedLabel? = null

    override fun dismiss(id: String, showNext: Boolean) {
        // The showing behavior is matched by label first; otherwise the queued entry is used, and
        // an unknown id does nothing.
        currentBehavior?.takeIf { it.label == id }?.let {
            dismissBehavior(it, showNext)
            return
        }
        queue.get(id)?.let { dismissBehavior(it, showNext) }
    }

    override fun clear() {
        queue.clear()
        dialog?.dismiss()
        dialog = null
        currentBehavior = null
    }

    /**
     * Unlike clear, this keeps dialog and currentBehavior set while the dialog is hidden.
     */
    override fun reset() {
        queue.clear()
        dialog?.hide()
    }

    override fun show(activity: Context, behavior: TypedLabel) {
        val label = behavior.label
        // Showing the same label again while it is on screen is ignored rather than queued.
        if (isDialogShowing() && currentBehavior?.label == label) {
            return
        }
        if (isDialogShowing()) {
            queue.add(behavior)
        } else {
            // Removes the behavior in case it was queued earlier and is now being shown.
            queue.remove(behavior)
            val newDialog = factory.createDialog(activity, behavior)
            newDialog.setOnDismissListener(DialogDismissListener(this, behavior))
            newDialog.show()
            dialog = newDialog
            currentBehavior = behavior
        }
    }

    fun dismissBehavior(behavior: TypedLabel, showNext: Boolean) {
        val dialog = dialog
        val isCurrentBehavior = currentBehavior == behavior

        if (!isDialogShowing() || !isCurrentBehavior || dialog == null) {
            queue.remove(behavior)
        } else {
            currentBehavior = null
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        if (showNext) {
            val nextBehavior = queue.peek()
            var nextActivity: Context? = null
            // The next dialog reuses the context of the dismissed one, so nothing is shown if no
            // dialog existed.
            if (dialog != null) {
                nextActivity = dialogContext(dialog)
            }
            if (nextBehavior != null && nextActivity != null) {
                if (isCurrentBehavior) {
                    this.dialog = null
                }
                show(nextActivity, nextBehavior)
            }
        }
    }

    fun isDialogShowing(): Boolean =
        currentBehavior != null && dialog != null && dialog!!.isShowing
}
