package app.keyboard

import android.view.View
import app.clicks.ClickDebouncer
import app.keyboard2.KeyCode
import app.keyboard2.KeyboardButton

/**
 * Subclasses supply every action as a property. The helpers below read these properties on each
 * call, so a throwing getter surfaces at the helper call, not at construction.
 */
abstract class KeyboardHandler : ClickDebouncer() {
    abstract val buttonSink: (Pair<View, KeyboardButton>) -> Unit
    abstract val specialKeySink: (KeyCode) -> Unit
    abstract val valueSink: (Any?) -> Unit
    abstract val onTextChangeAction: () -> Unit
    abstract val onKeyDownAction: () -> Unit
    abstract val onKeyUpAction: () -> Unit
    abstract val onZoomAction: () -> Unit
    abstract val onPinchAction: () -> Unit
    abstract val onRotateAction: () -> Unit
    abstract val onFlingAction: () -> Unit
    abstract val onScrollAction: () -> Unit
    abstract val onDragAction: () -> Unit
    abstract val onDropAction: () -> Unit
    abstract val onFocusLostAction: () -> Unit
    abstract val onBlurAction: () -> Unit
    abstract val onShiftAction: () -> Unit
    abstract val onCapsAction: () -> Unit
    abstract val onCursorMoveAction: () -> Unit
    abstract val onSwipeAction: () -> Unit
    abstract val onHoldAction: () -> Unit
    abstract val onLongHoldAction: () -> Unit
    abstract val onDoubleTapAction: () -> Unit
    abstract val onTripleTapAction: () -> Unit
    abstract val onReleaseAction: () -> Unit
    abstract val onSwipeLeftAction: () -> Unit
    abstract val onSwipeRightAction: () -> Unit
    abstract val onSwipeUpAction: () -> Unit
    abstract val onSwipeDownAction: () -> Unit
    abstract val touchListener: View.OnTouchListener
    abstract val onKeyPressAction: () -> Unit
    abstract val onLongPressAction: () -> Unit
    abstract val onTextAction: () -> Unit
    abstract val onDeleteAction: () -> Unit
    abstract val onEnterAction: () -> Unit
    abstract val onRepeatAction: () -> Unit
    abstract val onSpaceAction: () -> Unit
    abstract val onClearAction: () -> Unit

    abstract val onFocusAction: () -> Unit
    abstract val onRetryAction: () -> Unit
    abstract val onClearTextAction: () -> Unit
    abstract val onConfirmAction: () -> Unit
    abstract val onCancelAction: () -> Unit
    abstract val onLanguageAction: () -> Unit
    abstract val onCutAction: () -> Unit
    abstract val onCopyAction: () -> Unit
    abstract val onPasteAction: () -> Unit
    abstract val keyboardTextSink: (String) -> Unit
    /**
     * No helper in this class reads positiveAction or negativeAction.
     */
    abstract val positiveAction: () -> Unit
    abstract val negativeAction: () -> Unit

    /**
     * The action is looked up at call time and passed to clickOnce, whose Boolean is returned
     * unchanged.
     */
    open fun isKeyUpHandled(): Boolean = clickOnce(action = onKeyUpAction)
    open fun isKeyDownHandled(): Boolean = clickOnce(action = onKeyDownAction)
    open fun isFocusHandled(): Boolean = clickOnce(action = onBlurAction)
    open fun isHoldHandled(): Boolean = clickOnce(action = onReleaseAction)
    open fun isReleaseHandled(): Boolean = clickOnce(action = onCursorMoveAction)
    open fun isShiftHandled(): Boolean = clickOnce(action = onSpaceAction)
    open fun isCancelHandled(): Boolean = clickOnce(action = onEnterAction)
    open fun isClearHandled(): Boolean = clickOnce(action = onClearTextAction)

    /**
     * View and button are packed into one Pair, so the single-argument sink receives both.
     */
    open fun onKeyboardButtonPressed(
        keyboardButtonView: View,
        keyboardButton: KeyboardButton
    ): Boolean = clickWithValue(
        buttonSink,
        Pair(keyboardButtonView, keyboardButton),
        0L
    )

    /**
     * Text keys go to keyboardTextSink rather than buttonSink, and no view is passed with them.
     */
    open fun onTextKey(keyboardButtonText: String): Boolean =
        clickWithValue(keyboardTextSink, keyboardButtonText, 0L)

    /**
     * Special keys go to their own sink as a KeyCode, separate from both button and text keys.
     */
    open fun onSpecialKeyEvent(specialKeyEvent: KeyCode): Boolean =
        clickWithValue(specialKeySink, specialKeyEvent, 0L)
}
