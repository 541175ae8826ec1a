/*
 * Gives screens one object that maps UI events to actions. Each event has an open property holding
 * a lambda or listener, defaulting to a no-op, or for touchListener to a listener that returns
 * false. The Boolean helpers pass one of these actions to clickOnce or clickWithValue from
 * ClickDebouncer and return that call's result. Subclasses change behavior by overriding
 * properties, and only some properties have a helper here.
 */
package app.keyboard

import android.view.View
import app.clicks.ClickDebouncer
import app.keyboard2.KeyCode
import app.keyboard2.KeyboardButton

/**
 * Subclasses supply the actions they use as properties; the others do nothing. The helpers below
 * read these properties on each call, so a throwing getter surfaces at the helper call, not at
 * construction.
 */
open class KeyboardHandler : ClickDebouncer() {
    open val buttonSink: (Pair<View, KeyboardButton>) -> Unit = {}
    open val specialKeySink: (KeyCode) -> Unit = {}
    open val valueSink: (Any?) -> Unit = {}
    open val onTextChangeAction: () -> Unit = {}
    open val onKeyDownAction: () -> Unit = {}
    open val onKeyUpAction: () -> Unit = {}
    open val onZoomAction: () -> Unit = {}
    open val onPinchAction: () -> Unit = {}
    open val onRotateAction: () -> Unit = {}
    open val onFlingAction: () -> Unit = {}
    open val onScrollAction: () -> Unit = {}
    open val onDragAction: () -> Unit = {}
    open val onDropAction: () -> Unit = {}
    open val onFocusLostAction: () -> Unit = {}
    open val onBlurAction: () -> Unit = {}
    open val onShiftAction: () -> Unit = {}
    open val onCapsAction: () -> Unit = {}
    open val onCursorMoveAction: () -> Unit = {}
    open val onSwipeAction: () -> Unit = {}
    open val onHoldAction: () -> Unit = {}
    open val onLongHoldAction: () -> Unit = {}
    open val onDoubleTapAction: () -> Unit = {}
    open val onTripleTapAction: () -> Unit = {}
    open val onReleaseAction: () -> Unit = {}
    open val onSwipeLeftAction: () -> Unit = {}
    open val onSwipeRightAction: () -> Unit = {}
    open val onSwipeUpAction: () -> Unit = {}
    open val onSwipeDownAction: () -> Unit = {}
    /**
     * Returning false reports the touch as not consumed, so the view's other touch handling still
     * proceeds.
     */
    open val touchListener: View.OnTouchListener = View.OnTouchListener { _, _ -> false }
    open val onKeyPressAction: () -> Unit = {}
    open val onLongPressAction: () -> Unit = {}
    open val onTextAction: () -> Unit = {}
    open val onDeleteAction: () -> Unit = {}
    open val onEnterAction: () -> Unit = {}
    open val onRepeatAction: () -> Unit = {}
    open val onSpaceAction: () -> Unit = {}
    open val onClearAction: () -> Unit = {}

    open val onFocusAction: () -> Unit = {}
    open val onRetryAction: () -> Unit = {}
    open val onClearTextAction: () -> Unit = {}
    open val onConfirmAction: () -> Unit = {}
    open val onCancelAction: () -> Unit = {}
    open val onLanguageAction: () -> Unit = {}
    open val onCutAction: () -> Unit = {}
    open val onCopyAction: () -> Unit = {}
    open val onPasteAction: () -> Unit = {}
    /**
     * nextAction, positiveAction and negativeAction have no helper in this class, so whoever uses
     * them calls them directly.
     */
    open val nextAction: () -> Unit = {}
    open val keyboardTextSink: (String) -> Unit = {}
    open val positiveAction: () -> Unit = {}
    open val negativeAction: () -> Unit = {}

    /**
     * Each is-Handled helper reads its action property at call time and returns what clickOnce
     * returns. Note that isClearHandled uses onClearTextAction, not onClearAction.
     */
    open fun isKeyUpHandled(): Boolean = clickOnce(action = onKeyUpAction)
    open fun isKeyDownHandled(): Boolean = clickOnce(action = onKeyDownAction)
    open fun isFocusHandled(): Boolean = clickOnce(action = onFocusAction)
    open fun isHoldHandled(): Boolean = clickOnce(action = onHoldAction)
    open fun isReleaseHandled(): Boolean = clickOnce(action = onReleaseAction)
    open fun isShiftHandled(): Boolean = clickOnce(action = onShiftAction)
    open fun isCancelHandled(): Boolean = clickOnce(action = onCancelAction)
    open fun isClearHandled(): Boolean = clickOnce(action = onClearTextAction)

    /**
     * Wraps the view and button into one Pair because buttonSink takes a single value. 0L is
     * passed as clickWithValue's third argument, as in the two helpers below.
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
     * Same pattern with keyboardTextSink, passing the button's text unchanged.
     */
    open fun onTextKey(keyboardButtonText: String): Boolean =
        clickWithValue(keyboardTextSink, keyboardButtonText, 0L)

    /**
     * Forwards the KeyCode to specialKeySink through clickWithValue.
     */
    open fun onSpecialKeyEvent(specialKeyEvent: KeyCode): Boolean =
        clickWithValue(specialKeySink, specialKeyEvent, 0L)
}
