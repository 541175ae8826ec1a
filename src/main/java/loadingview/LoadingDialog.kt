package loadingview

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A spinner shown while a purchase or restore runs. */
class LoadingDialog(builder: Builder) : Dialog(builder.context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(builder.cancelable)
    }

    class Builder(val context: Context) {
        var cancelable: Boolean = false
    }
}
