/*
 * Contract for building an Android Dialog from a TypedLabel within a Context.
 */
package app.dialog4

import android.app.Dialog
import android.content.Context
import typed.TypedLabel

interface DialogFactory {
    fun createDialog(context: Context, label: TypedLabel): Dialog
}
