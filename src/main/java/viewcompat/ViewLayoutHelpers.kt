package viewcompat

import android.view.View
import android.view.ViewGroup
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import l5.qa_2
import q5.f2_2
import registrar.Registrar

class ViewLayoutHelpers : f2_2, u7.e {

    override fun zza(): Any? {
        return qa_2.o.zza().zza()
    }

    override fun a(container: u7.c_2): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    // Runs the integrity model on the text; true when it predicts anything other than "none".
    fun detectSpam(text: String): Boolean {
        // Returns false without running the model whenever this check reports true. The same check
        // is repeated inside the try below.
        if (w3.a_2.b(this)) {
            return false
        }
        return try {
            var prediction: String? = null
            if (!w3.a_2.b(this)) {
                try {
                    // The dense input is always 30 zeros; only the text varies between calls.
                    val dense = FloatArray(30) { 0.0f }
                    val result = l3.c_2.f(l3.c_2.a_2.MTML_INTEGRITY_DETECT, arrayOf(dense), arrayOf(text))
                    // A null result is treated as "none", so it never counts as spam.
                    prediction = result?.get(0) ?: "none"
                } catch (e: Throwable) {
                    w3.a_2.a(e, this)
                }
            }
            "none" != prediction
        } catch (e: Throwable) {
            w3.a_2.a(e, this)
            false
        }
    }

    companion object {
        @JvmField
        val defaultInstance = ViewLayoutHelpers()

        @JvmField
        var firstAttemptFlag: Boolean = false

        @JvmField
        val registrarInstance = Registrar()

        @JvmField
        var secondAttemptFlag: Boolean = false

        @JvmField
        val secondaryInstance = ViewLayoutHelpers()

        @JvmField
        val tertiaryInstance = ViewLayoutHelpers()

        @JvmStatic
        fun View.handleValueStart(i: Int?) {
            // Width changes only when i is non-null. The params are reassigned either way, so the
            // view always re-applies its layout.
            val layoutParams = layoutParams
            if (i != null) {
                layoutParams.width = i
            }
            this.layoutParams = layoutParams
        }

        @JvmStatic
        fun View.setTransform(bottom: Float?, start: Float?, end: Float?) {
            // Throws ClassCastException unless the current layout params are MarginLayoutParams. A
            // null argument keeps the existing margin, and the top margin is never changed.
            val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMarginEnd(if (end != null) d3.b_2.r(end) else marginLayoutParams.marginEnd)
            marginLayoutParams.setMarginStart(if (start != null) d3.b_2.r(start) else marginLayoutParams.marginStart)
            marginLayoutParams.topMargin = marginLayoutParams.topMargin
            marginLayoutParams.bottomMargin = if (bottom != null) d3.b_2.r(bottom) else marginLayoutParams.bottomMargin
            layoutParams = marginLayoutParams
        }

        // Escapes the bytes as a C-style literal, writing non-printable bytes as three octal digits.
        @JvmStatic
        fun setBackgroundDimming(byteString: e9.c_2): String {
            // Example: byte 27 becomes "\033". Byte -1 becomes "\377" because the sign-extended
            // int is masked to 3, 7 and 7.
            val sb = StringBuilder(byteString.size())
            var i = 0
            while (i < byteString.size()) {
                val byteAt = byteString.c(i)
                // The escapes are matched before the printable range, so quote, apostrophe and
                // backslash are escaped rather than copied.
                when (byteAt.toInt()) {
                    7 -> sb.append("\\a")
                    8 -> sb.append("\\b")
                    9 -> sb.append("\\t")
                    10 -> sb.append("\\n")
                    11 -> sb.append("\\v")
                    12 -> sb.append("\\f")
                    13 -> sb.append("\\r")
                    34 -> sb.append("\\\"")
                    39 -> sb.append("\\'")
                    92 -> sb.append("\\\\")
                    else -> if (byteAt >= 32 && byteAt <= 126) {
                        sb.append(byteAt.toInt().toChar())
                    } else {
                        sb.append('\\')
                        sb.append(((byteAt.toInt() ushr 6 and 3) + 48).toChar())
                        sb.append(((byteAt.toInt() ushr 3 and 7) + 48).toChar())
                        sb.append(((byteAt.toInt() and 7) + 48).toChar())
                    }
                }
                i++
            }
            return sb.toString()
        }

        @JvmStatic
        fun onNativeEvent(reader: JsonReader): JsonElement {
            // Lenient mode is forced for the parse and restored in finally, so the caller's
            // setting survives both success and failure.
            val lenient = reader.isLenient
            reader.isLenient = true
            try {
                return Streams.parse(reader)
            } catch (e: StackOverflowError) {
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
            } catch (e2: OutOfMemoryError) {
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e2)
            } finally {
                reader.isLenient = lenient
            }
        }

        @JvmStatic
        fun View.bridge(num: Int) {
            setBackgroundResource(num)
        }

        @JvmStatic
        fun View.management(isDisabledDark: Boolean) {
            // The argument goes straight to isEnabled, so true enables the view.
            isEnabled = isDisabledDark
        }

        @JvmStatic
        fun View.setPaddingTop(onTouchListener: View.OnTouchListener) {
            setOnTouchListener(onTouchListener)
        }
    }
}
