/*
 * Shows a dialog whose layout is bound to a KeyboardHandler. Its drag and cancel actions run the
 * positive and negative callbacks from Params and dismiss the dialog when dismissOnAction is set,
 * while the focus-lost action runs the neutral callback. onCreate installs the dismiss listener,
 * then inflates and binds the layout.
 */
package app.dialog3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.keyboard.KeyboardHandler
import databinding.DialogKeyboardSetupBinding
import androidx.appcompat.app.AppCompatDialog as BaseDialog
import io.selvimex.fonts.R

class SolnoRoDialog(val params: Params) : BaseDialog(params.context, R.style.DialogTheme) {
    val actions = object : KeyboardHandler() {
        override val onDragAction: () -> Unit = {
            params.onPositive?.invoke()
            if (params.dismissOnAction) {
                dismiss()
            }
        }
        override val onCancelAction: () -> Unit = {
            params.onNegative?.invoke()
            if (params.dismissOnAction) {
                dismiss()
            }
        }
        // Runs on every dismissal (DialogDismissListener).
        override val onFocusLostAction: () -> Unit = {
            params.onNeutral?.invoke()
        }
    }

    init {
        // Cancelability is read from Params once, so later changes to params.cancelable have no
        // effect.
        setCancelable(params.cancelable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnDismissListener(DialogDismissListener(this))
        val binding = DialogKeyboardSetupBinding.inflate(LayoutInflater.from(context)).apply {
            // The lifecycle owner and handler are set before setContentView, so the layout is
            // bound to them when shown.
            lifecycleOwner = this@SolnoRoDialog
            handler = actions
        }
        setContentView(binding.root)
    }

    /**
     * A mutable holder read when actions fire, so callbacks set after construction are still used,
     * and null callbacks are skipped.
     */
    class Params(context: Context) {
        val context = context
        var onPositive: (() -> Unit)? = null
        var onNegative: (() -> Unit)? = null
        var onNeutral: (() -> Unit)? = null
        var dismissOnAction: Boolean = true
        var cancelable: Boolean = true
    }
}
