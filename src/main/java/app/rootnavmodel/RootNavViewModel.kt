package app.rootnavmodel

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean

/** The launcher's bound state: whether the screens' container is shown. */
class RootNavViewModel : BaseObservable() {
    @JvmField
    val navVisible = ObservableBoolean(true)
}
