/*
 * Static extension helpers, exposed to Java through @JvmStatic, set a view's width, margins,
 * enabled state, background and touch listener, and parse a JSON tree from a Gson reader.
 */
package viewcompat

import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import kotlin.math.roundToInt

/**
 * Binding adapters the layouts' bindings call: width, margins, background and touch listener.
 */
class ViewLayoutHelpers {

    companion object {
        @JvmStatic
        fun View.setWeight(i: Int?) {
            // A null value leaves the width unchanged; reassigning the params still makes the view
            // request a new layout.
            val layoutParams = layoutParams
            if (i != null) {
                layoutParams.width = i
            }
            this.layoutParams = layoutParams
        }

        @JvmStatic
        fun View.setMargins(bottom: Float?, start: Float?, end: Float?) {
            // Throws ClassCastException when the params are not margin params; floats round to the
            // nearest pixel, so 12.5f becomes 13, and a null keeps the current margin.
            val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMarginEnd(if (end != null) end.roundToInt() else marginLayoutParams.marginEnd)
            marginLayoutParams.setMarginStart(if (start != null) start.roundToInt() else marginLayoutParams.marginStart)
            marginLayoutParams.topMargin = marginLayoutParams.topMargin
            marginLayoutParams.bottomMargin = if (bottom != null) bottom.roundToInt() else marginLayoutParams.bottomMargin
            layoutParams = marginLayoutParams
        }

        @JvmStatic
        fun onNativeEvent(reader: JsonReader): JsonElement {
            // Parses leniently, restores the caller's leniency in finally, and wraps stack
            // overflow and out-of-memory errors in JsonParseException.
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
        fun View.setBackgroundResource(num: Int) {
            // Member functions win over extensions in Kotlin, so this call goes to View's own
            // setBackgroundResource rather than recursing.
            setBackgroundResource(num)
        }

        @JvmStatic
        fun View.management(isDisabledDark: Boolean) {
            isEnabled = isDisabledDark
        }

        @JvmStatic
        fun View.setTouchListener(onTouchListener: View.OnTouchListener) {
            setOnTouchListener(onTouchListener)
        }
    }
}
