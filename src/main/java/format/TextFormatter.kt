package format

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.annotation.ColorRes

/** Binding adapter that marks parts of a text. */
object TextFormatter {
    /**
     * Shows [text] with [bold] in bold and [colored] in the colour [colorRes], each where it
     * occurs in the text; a part that is missing, or not in the text, is left plain.
     */
    @JvmStatic
    fun format(view: TextView, text: String?, bold: String?, colored: String?, @ColorRes colorRes: Int?) {
        val spans = SpannableString(text.orEmpty())
        mark(spans, bold) { StyleSpan(Typeface.BOLD) }
        if (colorRes != null && colorRes != 0) mark(spans, colored) { ForegroundColorSpan(view.context.getColor(colorRes)) }
        view.text = spans
    }

    private fun mark(text: SpannableString, part: String?, span: () -> Any) {
        val start = if (part.isNullOrEmpty()) -1 else text.indexOf(part)
        if (start >= 0) text.setSpan(span(), start, start + part!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
