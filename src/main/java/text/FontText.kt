package text

import android.widget.TextView

/** Binding adapters for plain texts. */
object FontText {
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text
    }
}
