/*
 * Shows a themed dialog whose data-bound layout gets a handler built from DialogParams.
 * Cancelability is fixed at construction. The handler's focus-lost action runs onDismiss and
 * closes the dialog only when dismissOnAction is set. The handler is bound in onCreate, so the
 * layout can trigger it only after the dialog is created.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog as BaseDialog
import app.databinding.DialogPopUpWindowsPermissionBinding
import app.keyboard.KeyboardHandler
import io.selvimex.fonts.R

/**
 * Dialog asking for the pop-up windows permission
 */
class DialogView(private val params: DialogParams) : BaseDialog(params.context, R.style.DialogTheme) {

    init {
        // Read once here, so setting cancelable on the params later does not change this dialog.
        setCancelable(params.cancelable)
    }

    private val callbacks = object : KeyboardHandler() {

        // Reads the params when called, so later changes apply; a null onDismiss is skipped.
        private val onFocusLost: () -> Unit = {
            params.onDismiss?.invoke()
            if (params.dismissOnAction) {
                this@DialogView.dismiss()
            }
        }

        override val onFocusLostAction: () -> Unit get() = onFocusLost
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        val popUpsBinding = DialogPopUpWindowsPermissionBinding.inflate(inflater)
        popUpsBinding.setLifecycleOwner(this@DialogView)
        popUpsBinding.setHandler(callbacks)
        setContentView(popUpsBinding.root)
    }

    /**
     * Initialization params for dialog
     */
    class DialogParams(
        /**
         * Context
         */
        val context: Context,
    ) {
        /**
         * Whether dialog should dismiss itself after the action
         */
        var dismissOnAction: Boolean = false

        /**
         * Callback invoked on the dialog's action
         */
        var onDismiss: (() -> Unit)? = null

        /**
         * Passed to setCancelable
         */
        var cancelable: Boolean = true
    }
}
