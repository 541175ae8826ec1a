/*
 * Holds a keyboard state and a handler whose triple-tap action asks the view model to navigate
 * back.
 */
package io.selvimex.fonts.howtouse.presentation.viewmodel

import howtouse.KeyboardState
import app.keyboard.KeyboardHandler
import io.selvimex.android.core.viewmodels.BaseViewModel
import navigation.NavTarget

class HowToUseViewModel(val form: KeyboardState) : BaseViewModel() {

    val backAction = BackAction()

    inner class BackAction : KeyboardHandler() {
        // Built once per handler, so the getter below returns this same lambda on every read.
        val callback: () -> Unit = { navigate(NavTarget.BACK) }

        override val onTripleTapAction get() = callback
    }
}
