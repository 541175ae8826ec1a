/*
 * Base ViewModel that is not dismissable unless a subclass overrides isDismissable.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel

abstract class BaseViewModel2 : ViewModel() {

    open fun isDismissable(): Boolean = false
}
