/*
 * Shows a themed modal alert built from a data-binding layout and configured by a mutable Builder
 * kept by reference. The constructor applies the cancelable flag. onCreate inflates the layout and
 * gives it the view model, the dialog as lifecycle owner and a KeyboardHandler. That handler
 * implements only the positive and negative actions, which run the Builder callback and then
 * dismiss if dismissOnAction is set; its other properties throw when read.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import dialogstate.PreferencesViewModel as AlertViewModel
import androidx.appcompat.app.AppCompatDialog as BaseDialog
import app.databinding.DialogAlertBinding
import app.keyboard.KeyboardHandler
import app.keyboard2.KeyCode
import app.keyboard2.KeyboardButton
import io.selvimex.fonts.R

class AlertDialog(
    private val params: Builder
) : BaseDialog(params.context, R.style.AlertDialogTheme) {
    private val keyboardHandler: KeyboardHandler = object : KeyboardHandler() {
        // Reads params at call time, so later changes to onPositive or dismissOnAction take
        // effect. The callback runs before dismiss, and with dismissOnAction false the dialog
        // stays open.
        override val positiveAction: () -> Unit = {
            params.onPositive()
            if (params.dismissOnAction) dismiss()
        }
        override val negativeAction: () -> Unit = {
            params.onNegative()
            if (params.dismissOnAction) dismiss()
        }

        // Only the positive and negative actions are provided by this dialog.
        override val buttonSink: (Pair<View, KeyboardButton>) -> Unit get() = throw AbstractMethodError()
        // Each Boolean helper in KeyboardHandler reads one of these overridden properties, so
        // every helper throws AbstractMethodError on this handler. nextAction is the only base
        // property left as its no-op default.
        override val specialKeySink: (KeyCode) -> Unit get() = throw AbstractMethodError()
        override val valueSink: (Any?) -> Unit get() = throw AbstractMethodError()
        override val onTextChangeAction: () -> Unit get() = throw AbstractMethodError()
        override val onKeyDownAction: () -> Unit get() = throw AbstractMethodError()
        override val onKeyUpAction: () -> Unit get() = throw AbstractMethodError()
        override val onZoomAction: () -> Unit get() = throw AbstractMethodError()
        override val onPinchAction: () -> Unit get() = throw AbstractMethodError()
        override val onRotateAction: () -> Unit get() = throw AbstractMethodError()
        override val onFlingAction: () -> Unit get() = throw AbstractMethodError()
        override val onScrollAction: () -> Unit get() = throw AbstractMethodError()
        override val onDragAction: () -> Unit get() = throw AbstractMethodError()
        override val onDropAction: () -> Unit get() = throw AbstractMethodError()
        override val onFocusLostAction: () -> Unit get() = throw AbstractMethodError()
        override val onBlurAction: () -> Unit get() = throw AbstractMethodError()
        override val onShiftAction: () -> Unit get() = throw AbstractMethodError()
        override val onCapsAction: () -> Unit get() = throw AbstractMethodError()
        override val onCursorMoveAction: () -> Unit get() = throw AbstractMethodError()
        override val onSwipeAction: () -> Unit get() = throw AbstractMethodError()
        override val onHoldAction: () -> Unit get() = throw AbstractMethodError()
        override val onLongHoldAction: () -> Unit get() = throw AbstractMethodError()
        override val onDoubleTapAction: () -> Unit get() = throw AbstractMethodError()
        override val onTripleTapAction: () -> Unit get() = throw AbstractMethodError()
        override val onReleaseAction: () -> Unit get() = throw AbstractMethodError()
        override val onSwipeLeftAction: () -> Unit get() = throw AbstractMethodError()
        override val onSwipeRightAction: () -> Unit get() = throw AbstractMethodError()
        override val onSwipeUpAction: () -> Unit get() = throw AbstractMethodError()
        override val onSwipeDownAction: () -> Unit get() = throw AbstractMethodError()
        override val touchListener: View.OnTouchListener get() = throw AbstractMethodError()
        override val onKeyPressAction: () -> Unit get() = throw AbstractMethodError()
        override val onLongPressAction: () -> Unit get() = throw AbstractMethodError()
        override val onTextAction: () -> Unit get() = throw AbstractMethodError()
        override val onDeleteAction: () -> Unit get() = throw AbstractMethodError()
        override val onEnterAction: () -> Unit get() = throw AbstractMethodError()
        override val onRepeatAction: () -> Unit get() = throw AbstractMethodError()
        override val onSpaceAction: () -> Unit get() = throw AbstractMethodError()
        override val onClearAction: () -> Unit get() = throw AbstractMethodError()
        override val onFocusAction: () -> Unit get() = throw AbstractMethodError()
        override val onRetryAction: () -> Unit get() = throw AbstractMethodError()
        override val onClearTextAction: () -> Unit get() = throw AbstractMethodError()
        override val onConfirmAction: () -> Unit get() = throw AbstractMethodError()
        override val onCancelAction: () -> Unit get() = throw AbstractMethodError()
        override val onLanguageAction: () -> Unit get() = throw AbstractMethodError()
        override val onCutAction: () -> Unit get() = throw AbstractMethodError()
        override val onCopyAction: () -> Unit get() = throw AbstractMethodError()
        override val onPasteAction: () -> Unit get() = throw AbstractMethodError()
        override val keyboardTextSink: (String) -> Unit get() = throw AbstractMethodError()
    }

    init {
        // Runs once in the constructor, so changing cancelable on the Builder later has no effect.
        // With the default false, back presses and outside touches do not close the dialog.
        setCancelable(params.cancelable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates through the dialog's own context so the layout gets AlertDialogTheme. viewModel
        // is read here, so it must be set before the dialog is first shown.
        DialogAlertBinding.inflate(LayoutInflater.from(context)).run {
            // Lets LiveData in binding expressions update with the dialog's lifecycle.
            lifecycleOwner = this@AlertDialog
            viewModel = params.viewModel
            // Qualified because inside run the bare name means the binding's own property.
            keyboardHandler = this@AlertDialog.keyboardHandler
            // root is the binding's view, while setContentView resolves to the dialog.
            setContentView(root)
        }
    }

    /**
     * Fields are read at different times: cancelable once at construction, viewModel in onCreate,
     * and the callbacks and dismissOnAction on each action.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    class Builder(val context: Context) {
        /**
         * Default no-op, so an unset callback makes the action just dismiss when dismissOnAction
         * is true.
         */
        var onPositive: () -> Unit = {}
        var onNegative: () -> Unit = {}
        var cancelable: Boolean = false
        var dismissOnAction: Boolean = true
        /**
         * Null unless set; the binding receives it as is.
         */
        var viewModel: AlertViewModel? = null
    }
}
