package success

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean

/** The success screen's form. */
class SuccessViewModel2 : BaseObservable() {
    /** Set while subscribed: the try-fonts row goes and the background takes the larger margin. */
    @JvmField val extraMargin = ObservableBoolean()
}
