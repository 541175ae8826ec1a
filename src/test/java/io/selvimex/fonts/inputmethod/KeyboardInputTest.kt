/*
 * Drives the keyboard service as the system would. start() finds the service in the manifest,
 * creates it, and binds and starts input on an EditText's connection, then places the input view
 * under the field and opens it. Tests tap keys through the view's data binding and assert on the
 * field's text, so each path runs from a key view through the view model to the input connection.
 * Key repeats and animations move with the main looper, while the day-based rating prompt moves
 * with ShadowSystemClock. Every test must call start() first, because service and binding are
 * lateinit.
 */
package io.selvimex.fonts.inputmethod

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputBinding
import android.view.inputmethod.InputMethod
import android.widget.EditText
import android.widget.LinearLayout
import app.di.AppComponent
import app.fonts.binding.FontListBinding
import app.keyboard2.KeyCode
import app.navigation2.NavigateTo
import app.store.FalseFlagStore
import io.selvimex.fonts.R
import io.selvimex.fonts.inputmethod.presentation.view.input.InputMethodServiceView
import io.selvimex.fonts.presentation.app.FontsApplication
import keyboardprefs.PreferenceStoreAdapter
import navigation.InputMethodNavData
import navigation.NavTarget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The manifest's keyboard service, injected from the running app's component, bound to a real
 * text field's input connection and typing through its input view's keys. The keyboard status
 * reads the clock that Robolectric advances.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.keyboard.status"])
class KeyboardInputTest {
    private val component = (RuntimeEnvironment.getApplication() as FontsApplication).generatedComponent() as AppComponent
    /**
     * windowFocusChanged(true) gives the activity window focus, so the field can take focus and
     * receive input.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().windowFocusChanged(true).get()
    /**
     * A multi-line field makes Enter arrive as a key event instead of an editor action, as the
     * first test checks.
     */
    private val field = EditText(activity).apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE }
    private lateinit var service: InputMethodServiceView
    private lateinit var binding: FontListBinding
    /**
     * Getters, because service is only set inside start().
     */
    private val vm get() = service.viewModel
    private val fonts get() = service.fontsAdapter

    private fun start() {
        // single() fails unless exactly one service in this package answers the
        // android.view.InputMethod action.
        val info = activity.packageManager.queryIntentServices(Intent("android.view.InputMethod").setPackage(activity.packageName), 0).single()
        @Suppress("UNCHECKED_CAST")
        service = Robolectric.buildService(Class.forName(info.serviceInfo.name) as Class<InputMethodServiceView>).create().get()
        val editorInfo = EditorInfo()
        val connection = field.onCreateInputConnection(editorInfo)
        val ime = service.onCreateInputMethodInterface() as InputMethod
        // Input is bound before startInput, which then passes the same EditorInfo that the field
        // filled in while creating its connection.
        ime.bindInput(InputBinding(connection, null, 0, 0))
        ime.startInput(connection, editorInfo)
        val input = service.onCreateInputView()
        binding = input.getTag(R.id.dataBinding) as FontListBinding
        (field.parent as? ViewGroup)?.removeView(field)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(field)
            addView(input)
        })
        field.requestFocus()
        // The input view is opened last, after the field has focus, and the 600 ms idle lets the
        // keyboard settle before the first tap.
        service.onStartInputView(editorInfo, false)
        idle(600)
    }

    private fun idle(ms: Long = 400) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The input view opened again [hours] later, as the user comes back to the keyboard. */
    private fun reopen(hours: Long) {
        // The view is finished before the clock moves and started again afterwards with a fresh
        // EditorInfo.
        service.onFinishInputView(true)
        ShadowSystemClock.advanceBy(Duration.ofHours(hours))
        service.onStartInputView(EditorInfo(), false)
        idle()
    }

    private fun tap(view: View) {
        view.performClick()
        idle()
    }

    private fun key(row: LinearLayout, index: Int) = row.getChildAt(index)

    /**
     * Builds a single-pointer event at (x, 1) stamped with the current uptime; x defaults to 1 so
     * the touch lands inside the view.
     */
    private fun touch(view: View, action: Int, x: Float = 1f) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 1f, 0))

    private fun lastNavigation(): NavigateTo? = vm.navigationEvent.value?.content

    @Test
    fun typesTheFontsCharactersDigitsAndDeletes() {
        start()
        tap(key(binding.firstRow, 0))
        tap(key(binding.firstRow, 1))
        tap(binding.spaceKey)
        tap(binding.numbersKey)
        tap(key(binding.firstRow, 0))
        tap(key(binding.firstRow, 1))
        touch(binding.deleteKey, MotionEvent.ACTION_DOWN)
        idle(50)
        // A 50 ms hold deletes only the last digit typed, which leaves the first digit in the
        // expected text.
        touch(binding.deleteKey, MotionEvent.ACTION_UP)
        val keys = mutableListOf<Int>()
        field.setOnKeyListener { _, code, _ -> keys += code; true }
        tap(binding.enterKey)
        // The empty field starts in upper case, the next letter is lower case; Enter reaches the
        // multi-line field as a key.
        assertEquals("𝐐𝐰 𝟏", field.text.toString())
        // Two codes arrive because the listener sees both the down event and the up event of the
        // one Enter press.
        assertEquals(listOf(KeyCode.ENTER.keyEvent, KeyCode.ENTER.keyEvent), keys)
    }

    @Test
    fun aPickedFontAndTheNextLanguageChangeTheKeys() {
        start()
        // Item 1 of the font list changes the letters typed; the language key then switches the
        // layout, and the next letter keeps the picked font.
        fonts.onItemClick(fonts.items[1])
        idle()
        tap(key(binding.firstRow, 0))
        tap(binding.languageKey)
        tap(key(binding.firstRow, 0))
        assertEquals("Ⓠй⃝", field.text.toString())
    }

    @Test
    fun shiftTypesOneCapitalAndCapsLockKeepsThem() {
        start()
        tap(key(binding.firstRow, 0))
        // One tap of shift gives a single capital, and the letter after it is lower case again;
        // the long press then keeps capitals for both following keys.
        tap(binding.shiftKey)
        tap(key(binding.firstRow, 1))
        tap(key(binding.firstRow, 1))
        binding.shiftKey.performLongClick()
        idle()
        tap(key(binding.firstRow, 2))
        tap(key(binding.firstRow, 2))
        assertEquals("𝐐𝐖𝐰𝐄𝐄", field.text.toString())
    }

    @Test
    fun aHeldDeleteRepeatsUntilReleased() {
        start()
        field.setText("abcdef")
        field.setSelection(6)
        touch(binding.deleteKey, MotionEvent.ACTION_DOWN)
        idle(250)
        // A 250 ms hold plus 500 ms after release removes three of the six letters, so the repeat
        // stops on release rather than continuing.
        touch(binding.deleteKey, MotionEvent.ACTION_UP)
        idle(500)
        assertEquals("abc", field.text.toString())
    }

    @Test
    fun aLongPressOffersTheKeysVariants() {
        start()
        tap(binding.languageKey)
        val e = key(binding.firstRow, 4)
        // The long press opens this key's variants; moving past its right edge and releasing there
        // picks the variant next to the key.
        e.performLongClick()
        idle()
        touch(e, MotionEvent.ACTION_MOVE, e.width + 1f)
        touch(e, MotionEvent.ACTION_UP, e.width + 1f)
        idle()
        // The empty field starts in upper case, so the upper-case variants are offered.
        assertEquals("Ё⃝", field.text.toString())
    }

    @Test
    fun theExtendedListPicksAFontAndCloses() {
        start()
        tap(binding.fontAction)
        // The font action opens the extended preview list; clicking the first child of item 1
        // picks that font, and the next key tap closes the list.
        assertEquals(View.VISIBLE, binding.previewList.visibility)
        (binding.previewList.findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup).getChildAt(0).performClick()
        idle()
        tap(key(binding.firstRow, 0))
        assertEquals(View.GONE, binding.previewList.visibility)
        assertEquals("Ⓠ", field.text.toString())
    }

    @Test
    fun aPremiumFontStaysLockedUntilSubscribed() {
        start()
        fonts.onItemClick(fonts.items[2])
        idle()
        // Item 2 is locked: the shaped region covers the keys, and a tap on it asks to open the
        // app on the subscription screen with placement locked_keyboard.
        assertEquals(View.VISIBLE, binding.shapedRegion.visibility)
        tap(binding.shapedRegion)
        val navigation = lastNavigation()!!
        val data = navigation.data as InputMethodNavData
        assertEquals(NavTarget.INPUT_METHOD_START_APP, navigation.target)
        assertEquals(NavTarget.SUBSCRIPTIONS_MAIN, data.navTarget)
        assertEquals("locked_keyboard", data.analyticPlacement)
        (component.subscriptionWatcher.get() as FalseFlagStore).getMutableState().value = true
        idle()
        assertEquals(View.GONE, binding.shapedRegion.visibility)
        tap(key(binding.firstRow, 0))
        assertEquals("ℚ", field.text.toString())
    }

    @Test
    fun theRatingPromptShowsAtTheThirdDaysSessionAndRoutesTheRating() {
        // The clock moves 13 hours before start and before each reopen, so each opening comes more
        // than 12 hours after the previous one and is counted.
        ShadowSystemClock.advanceBy(Duration.ofHours(13))
        start()
        reopen(13)
        assertEquals(View.GONE, binding.ratingPrompt.visibility)
        // The third day's session: the remote config defaults prompt on it.
        reopen(13)
        assertEquals(View.VISIBLE, binding.ratingPrompt.visibility)
        // A 5-star rating hides the prompt and routes to the positive rating screen; a 1-star
        // rating then routes to the negative one.
        vm.ratingListener.onRatingChanged(binding.ratingBar, 5f, true)
        idle()
        assertEquals(View.GONE, binding.ratingPrompt.visibility)
        assertEquals(NavTarget.RATE_APP_POSITIVE, (lastNavigation()!!.data as InputMethodNavData).navTarget)
        vm.ratingListener.onRatingChanged(binding.ratingBar, 1f, true)
        assertEquals(NavTarget.RATE_APP_NEGATIVE, (lastNavigation()!!.data as InputMethodNavData).navTarget)
        // An opening within 12 hours is not counted again, so no prompt.
        reopen(11)
        assertEquals(View.GONE, binding.ratingPrompt.visibility)
        // Three counted openings: start and the two 13-hour reopens; the 11-hour reopen is left
        // out.
        assertEquals(3, PreferenceStoreAdapter(component.preferencesStore.get()).showCount)
    }

    @Test
    fun holdingSpaceOpensTheInputMethodPicker() {
        start()
        binding.spaceKey.performLongClick()
        // Long-pressing space sends a navigation to the input method picker.
        assertEquals(NavTarget.INPUT_METHOD_PICKER, lastNavigation()!!.target)
    }
}
