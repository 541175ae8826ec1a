package io.selvimex.fonts.inputmethod.presentation.viewmodel

import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import kotlinx.coroutines.delay

/**
 * Deletes repeatedly every 100 ms for as long as the job is active.
 */
internal suspend fun InputMethodServiceViewModel.deleteButtonRepeat() {
    // Runs until deleteRepeatJob is cancelled or null; the check happens once per 100 ms tick.
    while (deleteRepeatJob?.isActive == true) {
        inputConnection?.apply {
            // A non-empty selection is replaced by empty text in one step; a null or empty
            // selection falls through to the DEL key events.
            getSelectedText(0)?.takeIf { !it.isEmpty() }?.let {
                commitText("", 1)
            } ?: run {
                val downEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                val upEvent = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
                sendKeyEvent(downEvent)
                sendKeyEvent(upEvent)
            }
            updateKeyboardCase(false)
        }
        // Called every tick, even when inputConnection is null.
        fontRepository.onKeyPressed(KeyEvent.KEYCODE_DEL)
        delay(100)
    }
}
