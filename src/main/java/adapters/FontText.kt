package adapters

import android.widget.TextView

/**
 * Binding adapters that put a font's name or a key's text on a view; null clears it.
 */
object FontText {
    @JvmStatic
    fun setFontName(view: TextView, name: String?) {
        view.text = name
    }

    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text
    }
}
