/*
 * Data-binding holder for an enabled flag that starts false and a float progress that starts at
 * zero.
 */
package app.model

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat

/**
 * Observable state for data binding
 */
class ObservableState : BaseObservable() {
    val enabled = ObservableBoolean(false)
    val progress = ObservableFloat(0f)
}
