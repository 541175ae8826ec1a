package extensions

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.app.Activity

/** The activity a dialog was shown in, or null when it is gone. */
fun dialogContext(dialog: Dialog): Context? {
    var context: Context? = dialog.context
    while (context is ContextWrapper && context !is Activity) context = context.baseContext
    return (context as? Activity)?.takeUnless { it.isFinishing || it.isDestroyed }
}
