/*
 * Holds a keyboard screen's observable state for data binding and LiveData, plus pixel sizes read
 * from resources. The class has no logic that ties the fields together. Other code writes and
 * reads the lists, selected indices, layout, case, labels and flags. Each dimension is read from
 * Resources on first access and then cached, so the Resources passed in is kept until every
 * dimension has been read.
 */
package keyboard.ui

import android.content.res.Resources
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import model.FontEntry
import model.FontItem
import io.selvimex.fonts.R
import app.keyboard2.CaseType
import app.keyboard2.KeyboardFont

class KeyboardViewModel(
    resources: Resources
): BaseObservable() {

     val fonts = ObservableArrayList<FontItem>()

     /**
      * -1 is the starting value while fonts is still empty, meaning nothing is selected yet.
      */
     val selectedFontIndex = ObservableInt(-1)

     val languages = ObservableArrayList<FontEntry>()

     /**
      * Starts at -1 for the same reason, since languages begins empty.
      */
     val selectedLanguageIndex = ObservableInt(-1)

     val keyboardLayout = ObservableField(KeyboardFont())

     /**
      * The keyboard starts in upper case.
      */
     val keyboardCaseType = ObservableField(CaseType.UPPER)

     /** The locked-font abcLabel, written in the selected font. */
     val lockedFontTitle = ObservableField<String>()

     /**
      * This label and spaceLabel start as empty strings, while lockedFontTitle starts as null.
      */
     val abcLabel = ObservableField("")

     val spaceLabel = ObservableField("")

     val languagesVisible = ObservableBoolean(false)

     /**
      * counter starts at 0, and isEnabled starts false.
      */
     val counter = ObservableInt()

     val isEnabled = ObservableBoolean()

     /** The font chosen from the strip, the extended list's visibility and the enter key icon. */
     val selectedFont = MutableLiveData<String>()
     /**
      * extendedFontsVisible starts false. selectedFont and resId start with no value, so their
      * observers receive nothing until something sets them.
      */
     val extendedFontsVisible = MutableLiveData(false)
     val resId = MutableLiveData<Int>()

    /**
     * Each Lazy calls getDimensionPixelOffset once, on first read, and caches the result as a
     * whole pixel count.
     */
    private val sideButtonsMinWidthDimen = lazy {
        resources.getDimensionPixelOffset(
            R.dimen.input_method_service_side_special_buttons_min_width,
        )
    }

    private val sideButtonsWidthDimen = lazy {
        resources.getDimensionPixelOffset(
            R.dimen.input_method_service_side_special_buttons_width,
        )
    }

    private val landscapeMinWidthDimen = lazy {
        resources.getDimensionPixelOffset(
            R.dimen.input_method_service_side_special_buttons_landscape_min_width,
        )
    }

    private val landscapeWidthDimen = lazy {
        resources.getDimensionPixelOffset(
            R.dimen.input_method_service_side_special_buttons_landscape_width,
        )
    }

    private val fiveDpMarginDimen = lazy {
        resources.getDimensionPixelOffset(
            R.dimen.input_method_service_popup_keyboard_button_five_dp_margin,
        )
    }

    private val twoDpMarginDimen = lazy {
        resources.getDimensionPixelOffset(
            R.dimen.input_method_service_popup_keyboard_button_two_dp_margin,
        )
    }

    /**
     * Unlike the other Lazy holders, this one is public, so callers can read isInitialized as well
     * as the value.
     */
    val horizontalMarginDimen = lazy {
        resources.getDimensionPixelOffset(
            R.dimen.input_method_service_popup_keyboard_button_horizontal_margin,
        )
    }

    /**
     * These delegates come after the Lazy fields they use, because delegates are bound in
     * declaration order, and an earlier delegate would find its Lazy still null.
     */
    val sideButtonsMinWidth by sideButtonsMinWidthDimen
    val sideButtonsWidth by sideButtonsWidthDimen
    val landscapeMinWidth by landscapeMinWidthDimen
    val landscapeWidth by landscapeWidthDimen
    /**
     * These two are functions rather than properties, but every call returns the same cached
     * value.
     */
    fun fiveDpMargin() = fiveDpMarginDimen.value
    fun twoDpMargin() = twoDpMarginDimen.value
    val horizontalMargin by horizontalMarginDimen
}
