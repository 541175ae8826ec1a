package app.keyboard2

import android.view.KeyEvent

/**
 * Holds custom key code events
 * @param keyEvent event code
 */
enum class KeyCode(val keyEvent: Int) {
    SPACE(KeyEvent.KEYCODE_SPACE),

    /**
     * Maps to the numeric-keypad enter code, not KEYCODE_ENTER.
     */
    ENTER(KeyEvent.KEYCODE_NUMPAD_ENTER),
}
