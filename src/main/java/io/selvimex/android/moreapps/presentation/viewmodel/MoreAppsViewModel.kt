/*
 * Holds the more-apps screen's observable form and its item source. It also holds a keyboard
 * handler whose triple-tap action navigates back by passing a BackAction to the base navigate
 * call.
 */
package io.selvimex.android.moreapps.presentation.viewmodel

import appsrepository.MoreAppsRepository as MoreAppsInteractor
import io.selvimex.android.core.viewmodels.BaseViewModel
import app.keyboard.KeyboardHandler
import app.observable.ObservableState

class MoreAppsViewModel(
    val form: ObservableState,
    val interactor: MoreAppsInteractor,
) : BaseViewModel() {

    val backHandler = object : KeyboardHandler() {
        override val onTripleTapAction: () -> Unit = {
            navigate(BackAction())
        }
    }

}
