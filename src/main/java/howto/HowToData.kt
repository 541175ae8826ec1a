package howto

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import app.howto.HowToText

/** The how-to screen's form: the texts of the setup step shown. */
class HowToData : BaseObservable() {
    val inputMethodState = ObservableField<HowToText>()
}
