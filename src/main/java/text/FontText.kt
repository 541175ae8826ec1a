package text

import android.widget.TextView

/** Binding adapters for plain texts. */
object FontText {
    /**
     * The same text is not set again (as databinding's own adapter does), so a two-way field keeps
     * its cursor and its watcher does not feed the value back in a loop.
     */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        if (view.text.toString() == (text ?: "").toString()) return
        view.text = text
    }
}
