/*
 * Drives a soft keyboard's state: it writes the layout, key labels, language list and font list
 * into the observables of formState, and sends typed text and key events through inputConnection.
 * The service sets inputConnection and editorInfo from outside, and every write through them is
 * skipped while they are null. The KeyboardCallbacks lambdas handle presses by changing
 * keyboardCaseType and then calling refreshKeyboardLayout, so the layout always follows the
 * current case. updateKeyboardCase switches between upper and lower case by looking at the text
 * before the cursor. The rating and subscription handlers hide the prompt or navigate into the
 * app.
 */
package io.selvimex.fonts.inputmethod.presentation.viewmodel

import android.annotation.SuppressLint
import android.content.res.Resources
import android.text.InputType
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.PopupWindow
import android.widget.RatingBar
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import app.fonts.binding.FontSearchBinding as InputMethodServicePopUpKeyboardButtonLayoutBinding
import app.keyboard.KeyboardHandler
import io.selvimex.android.core.viewmodels.BaseViewModel
import app.keyboard2.KeyCode
import app.keyboard2.KeyboardButton
import app.keyboard2.CaseType as KeyboardCaseType
import keyboardevents.InputDelegate
import keyboardevents.KeyboardTouchListener
import keyboardevents.PopupKeyTouchListener
import keyboard.ui.KeyboardViewModel
import navigation.InputMethodNavData
import navigation.NavTarget
import paywall.LockedKeyboard
import app.solnoro.SolnoRoRepository
import app.model.ObservableState
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class InputMethodServiceViewModel(
    val formState: KeyboardViewModel,
    val ratingPromptState: ObservableState,
    val fontRepository: SolnoRoRepository
) : BaseViewModel() {
    /**
     * Null until the service sets it; text, key events and editor actions are then dropped, but
     * case updates still run.
     */
    var inputConnection: InputConnection? = null
    /**
     * Read only by onFocusAction; while it is null, the Enter key is sent instead of an editor
     * action.
     */
    var editorInfo: EditorInfo? = null
    var selectionJob: Job? = null
    var deleteRepeatJob: Job? = null
    /**
     * Makes only the first reloadKeys wait 500 ms; later calls wait 50 ms.
     */
    var isFirstUpdate = true
    val callbacks = KeyboardCallbacks()
    /**
     * Its cancel action hides the rating prompt.
     */
    val ratingPromptCallbacks = ClearShiftCallbackHolder()
    /**
     * Its cancel action opens the subscription screen.
     */
    val subscriptionCallbacks = OpenSubscriptionCallbackHolder()
    val inputDelegate = InputDelegate(this@InputMethodServiceViewModel)

    /**
     * Languages and fonts are loaded first, so the lists exist before the layout and labels are
     * built; the font selection arrives later, after the delay in reloadKeys.
     */
    init {
        reloadLanguage()
        reloadKeys()
        formState.lockedFontTitle.set(fontRepository.transformText())
        refreshKeyboardLayout()
        refreshKeyLabels()
        // Startup work: the subscription flag unlocks premium fonts, and each refresh signal
        // counts a keyboard session as the input view's start does.
        viewModelScope.launch { fontRepository.observeEnabled().collect { formState.isEnabled.set(it) } }
        viewModelScope.launch(Dispatchers.Main) {
            fontRepository.observeRefresh().collect { countSession() }
        }
    }

    /**
     * Counts a keyboard session and shows the rate-us prompt when the throttle allows it.
     */
    fun countSession() {
        // reset runs on every session, before the check; this method can only show the prompt and
        // never hides it.
        fontRepository.reset()
        if (fontRepository.isSetupComplete()) ratingPromptState.enabled.set(true)
    }

    fun refreshKeyboardLayout() {
        formState.apply {
            // A null case type builds the LOWER layout.
            keyboardLayout.set(
                fontRepository.createFontSource(
                    keyboardCaseType.get() ?: KeyboardCaseType.LOWER
                )
            )
        }
    }

    fun refreshKeyLabels() {
        formState.apply {
            apply {
                abcLabel.set(fontRepository.getAbcLabel())
                spaceLabel.set(fontRepository.getSpaceLabel())
            }
        }
    }

    inner class KeyboardCallbacks :
        KeyboardHandler() {
        /**
         * commitText with position 1 puts the cursor after the new text; the case update then
         * drops an automatic UPPER to LOWER once text precedes the cursor.
         */
        override val keyboardTextSink: (String) -> Unit = { keyboardText ->
            fontRepository.setFontSize(0)
            inputConnection?.commitText(keyboardText, 1)
            updateKeyboardCase(false)
        }
        /**
         * Opens a popup above the pressed key listing its variants, or only its own text if it has
         * none. It then swaps the key's touch listener for a PopupKeyTouchListener, which shares
         * boolList and selectionHolder with the popup. Height is 1.85 times the key: a 60 px key
         * gives 111 px, and the negative y offset of that height places it above the key.
         */
        override val buttonSink: (Pair<View, KeyboardButton>) -> Unit = { pair ->
            fontRepository.setFontSize(0)
            val (view, button) = pair
            val popupMenu = PopupWindow(view)
            val boolList = mutableListOf<ObservableBoolean>()
            button.variants.forEach { _ ->
                boolList.add(ObservableBoolean())
            }
            val flag = ObservableBoolean(false)
            val screenMid = Resources.getSystem().displayMetrics.widthPixels / 2
            val selectionHolder = Ref.ObjectRef<Any?>()
            val popBinding = InputMethodServicePopUpKeyboardButtonLayoutBinding.inflate(
                LayoutInflater.from(view.context),
                null,
                false
            )
            if (button.variants.isNotEmpty()) {
                popBinding.setFontNames(button.variants)
                popBinding.setFontItems(boolList)
                popBinding.setFontItem(flag)
            } else {
                popBinding.setFontNames(listOf(button.text))
            }
            popBinding.setKeyWidth(view.width)
            // Set the width, and height
            popupMenu.contentView = popBinding.root
            popupMenu.width = view.width
            popupMenu.height = (view.height * 1.85).roundToInt()

            // Clear the default translucent background
            popupMenu.setBackgroundDrawable(null)

            if (button.variants.isNotEmpty()) {
                // flag is true for keys whose x lies left of the screen's horizontal middle.
                if (view.x < screenMid) {
                    flag.set(true)
                } else {
                    flag.set(false)
                }
                // Each variant gets one key width: three variants on a 100 px key give 300 px.
                popupMenu.width = (button.variants.count().times(view.width))
            }
            view.setOnTouchListener(
                PopupKeyTouchListener(
                    popupMenu,
                    button,
                    selectionHolder,
                    this@InputMethodServiceViewModel,
                    view,
                    boolList
                )
            )
            val centerOfScreen = Resources.getSystem().displayMetrics.widthPixels / 2
            val xOff = if (button.variants.isNotEmpty()) {
                formState.horizontalMarginDimen.value
            } else 0

            if (view.x < centerOfScreen)
                popupMenu.showAsDropDown(view, -xOff, -popupMenu.height)
            else
                popupMenu.showAsDropDown(view, xOff, -popupMenu.height, Gravity.END)
        }
        @SuppressLint("ClickableViewAccessibility")
        override val touchListener: View.OnTouchListener =
            KeyboardTouchListener(this@InputMethodServiceViewModel)
        /**
         * wasHandled is null when editorInfo is null, or when inputConnection is null in an action
         * branch; both cases fall through to Enter.
         */
        override val onFocusAction: () -> Unit = {
            // TODO: figure out if ENTER special key event workaround is always ok to do when editor info is null
            val wasHandled = editorInfo?.let { editorInfo ->
                val imeActionId = editorInfo.imeOptions and EditorInfo.IME_MASK_ACTION
                // multilineFlag is 0 or 0x20000, so the DONE branch below compares against 6 or
                // 131078, and a masked action, at most 0xFF, can equal only 6.
                val multilineFlag = editorInfo.inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE

                when (imeActionId) {
                    EditorInfo.IME_ACTION_GO -> inputConnection?.performEditorAction(imeActionId)
                    EditorInfo.IME_ACTION_SEARCH -> inputConnection?.performEditorAction(
                        imeActionId
                    )

                    EditorInfo.IME_ACTION_NEXT -> inputConnection?.performEditorAction(imeActionId)
                    EditorInfo.IME_ACTION_PREVIOUS -> inputConnection?.performEditorAction(imeActionId)
                    // Only matches for single-line fields; multi-line ones get an ENTER key instead
                    EditorInfo.IME_ACTION_DONE + multilineFlag -> inputConnection?.performEditorAction(
                        imeActionId
                    )

                    else -> specialKeySink(KeyCode.ENTER)
                }
            }

            // if something goes wrong, or the pre-conditions for performEditorAction aren't met, fallback to enter
            if (wasHandled == null) {
                specialKeySink(KeyCode.ENTER)
            }
        }
        /**
         * Sends a matched down/up pair for the key code; unlike the other handlers, it passes the
         * key code to setFontSize instead of 0.
         */
        override val specialKeySink: (KeyCode) -> Unit = {
            inputConnection?.let { connection ->
                fontRepository.setFontSize(it.keyEvent)
                connection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, it.keyEvent))
                connection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, it.keyEvent))
            }
            updateKeyboardCase(false)
        }
        override val onClearTextAction: () -> Unit = {
            fontRepository.setFontSize(0)
            navigate(NavTarget.INPUT_METHOD_PICKER)
        }
        /**
         * Toggles between letters and digits: NUMBERS or SYMBOLS go to LOWER, and any other case,
         * null included, goes to NUMBERS.
         */
        override val onReleaseAction: () -> Unit = {
            fontRepository.setFontSize(0)
            formState.apply {
                if (keyboardCaseType.get() == KeyboardCaseType.NUMBERS ||
                    keyboardCaseType.get() == KeyboardCaseType.SYMBOLS
                ) {
                    keyboardCaseType.set(KeyboardCaseType.LOWER)
                } else {
                    keyboardCaseType.set(KeyboardCaseType.NUMBERS)
                }
                refreshKeyboardLayout()
            }
        }
        /**
         * The case update is forced, so the layout and labels are rebuilt for the new locale even
         * when the case is unchanged.
         */
        override val onLanguageAction: () -> Unit = {
            fontRepository.setFontSize(0)
            fontRepository.selectNextLocale()
            reloadLanguage()
            reloadKeys()
            updateKeyboardCase(true)
        }
        /**
         * Shows or hides the language list on each call.
         */
        override val onHoldAction: () -> Unit = {
            fontRepository.setFontSize(0)
            formState.languagesVisible.set(formState.languagesVisible.get().not())
        }
        /**
         * LOWER or UPPER goes to UPPER_CONST; UPPER_CONST, NUMBERS, SYMBOLS or null go back to
         * LOWER.
         */
        override val onShiftAction: () -> Unit = {
            fontRepository.setFontSize(0)
            if (formState.keyboardCaseType.get() == KeyboardCaseType.LOWER ||
                formState.keyboardCaseType.get() == KeyboardCaseType.UPPER
            ) {
                formState.keyboardCaseType.set(KeyboardCaseType.UPPER_CONST)
            } else {
                formState.keyboardCaseType.set(KeyboardCaseType.LOWER)
            }
            refreshKeyboardLayout()
        }
        /**
         * Cycles the case: UPPER and LOWER swap, UPPER_CONST drops to LOWER, NUMBERS and SYMBOLS
         * swap, and a null case goes to SYMBOLS.
         */
        override val onKeyDownAction: () -> Unit = {
            fontRepository.setFontSize(0)
            when (formState.keyboardCaseType.get()) {
                KeyboardCaseType.UPPER -> formState.keyboardCaseType.set(KeyboardCaseType.LOWER)
                KeyboardCaseType.LOWER -> formState.keyboardCaseType.set(KeyboardCaseType.UPPER)
                KeyboardCaseType.UPPER_CONST -> formState.keyboardCaseType.set(KeyboardCaseType.LOWER)
                KeyboardCaseType.NUMBERS -> {
                    formState.keyboardCaseType.set(KeyboardCaseType.SYMBOLS)
                }
                KeyboardCaseType.SYMBOLS -> formState.keyboardCaseType.set(KeyboardCaseType.NUMBERS)
                else -> formState.keyboardCaseType.set(KeyboardCaseType.SYMBOLS)
            }
            refreshKeyboardLayout()
        }
    }

    /**
     * Both offsets depend only on x compared with fixed indices and with height. Low indices are
     * tested first in xOff, so with height 4, x=3 gets +twoDp and not the negative edge value. In
     * yOff the height-1 branch comes first, so with height 2, x=1 gets +fiveDp.
     */
    fun computeCursorOffsets(x: Int, height: Int): Pair<Int, Int> {
        val xOff = when (x) {
            0 -> formState.fiveDpMargin()

            1 -> formState.fiveDpMargin()

            2 -> formState.twoDpMargin()

            3 -> formState.twoDpMargin()

            else -> when (x) {
                height - 1 -> -formState.twoDpMargin()

                height - 2 -> -formState.twoDpMargin()

                else -> 0
            }
        }

        val yOff = when (x) {
            height - 1 -> formState.fiveDpMargin()

            1 -> -formState.twoDpMargin()

            2 -> -formState.twoDpMargin()

            0 -> -formState.twoDpMargin()

            else -> 0
        }
        return Pair(xOff, yOff)
    }

    fun updateKeyboardCase(forceInvalidate: Boolean) {
        // Locked layouts keep their case unless an update is forced
        if ((formState.keyboardCaseType.get() == KeyboardCaseType.UPPER_CONST || formState.keyboardCaseType
                .get() == KeyboardCaseType.NUMBERS || formState.keyboardCaseType.get() == KeyboardCaseType.SYMBOLS) && !forceInvalidate) return
        val ic = inputConnection
        // Int.MAX_VALUE asks for all the text before the cursor; with no connection this is null.
        val textBeforeCursor = ic?.getTextBeforeCursor(Int.MAX_VALUE, 0)
        // An empty field or a null result gives UPPER, and a field holding "a" gives LOWER.
        val caseType = if (textBeforeCursor.isNullOrEmpty()) KeyboardCaseType.UPPER else KeyboardCaseType.LOWER
        // Unforced calls with an unchanged case skip the rebuild.
        if (formState.keyboardCaseType.get() != caseType || forceInvalidate) {
            formState.keyboardCaseType.set(caseType)
            refreshKeyboardLayout()
            refreshKeyLabels()
        }
    }

    fun reloadLanguage() {
        formState.apply {
            languages.clear()
            val newFontItems = fontRepository.loadLocales()
            languages.addAll(newFontItems)
            // indexOfFirst gives -1 when no locale is marked selected.
            selectedLanguageIndex.set(newFontItems.indexOfFirst { it.isSelected })
        }
    }

    /**
     * The font list is replaced at once, but the selected index is set only after the delay. The
     * returned Job lets callers wait for that.
     */
    fun reloadKeys(): Job {
        formState.fonts.clear()
        val newFontItems = fontRepository.loadKeyboards()
        formState.fonts.addAll(newFontItems)
        return viewModelScope.launch {
            // The first update waits longer than later ones
            val waitTimeMs = if (isFirstUpdate) 500L else 50L
            // Cleared when the coroutine runs, not when it is launched.
            isFirstUpdate = false
            delay(waitTimeMs)
            formState.selectedFontIndex.set(newFontItems.indexOfFirst { it.isSelected })
        }
    }

    /**
     * Runs when the input view starts: the lists are reloaded, so the strip shows the stored
     * language and font, and the selected index is set once the delay of [reloadKeys] has passed.
     */
    suspend fun restoreSelection() {
        reloadLanguage()
        // The join returns only after selectedFontIndex has been set.
        reloadKeys().join()
    }

    /**
     * Syncs the purchases when the input view starts, so a subscription bought in the app unlocks
     * the premium fonts' keys and icons.
     */
    suspend fun syncPurchases() {
        fontRepository.refreshData()
    }

    /**
     * A rating from the prompt hides it and opens the app: four stars or more lead to the store
     * review, fewer to the feedback screen.
     */
    val ratingListener = RatingBar.OnRatingBarChangeListener { _, rating, fromUser ->
        if (fromUser) {
            ratingPromptState.progress.set(rating)
            ratingPromptState.enabled.set(false)
            navigate(
                NavTarget.INPUT_METHOD_START_APP,
                InputMethodNavData(
                    modal = false,
                    debug = false,
                    navTarget = if (rating >= 4) NavTarget.RATE_APP_POSITIVE else NavTarget.RATE_APP_NEGATIVE,
                    analyticPlacement = ""
                )
            )
        }
    }

    inner class ClearShiftCallbackHolder : KeyboardHandler() {
        override val onCancelAction: () -> Unit = {
            ratingPromptState.enabled.set(false)
        }
    }

    inner class OpenSubscriptionCallbackHolder : KeyboardHandler() {
        override val onCancelAction: () -> Unit = {
            navigate(
                NavTarget.INPUT_METHOD_START_APP,
                InputMethodNavData(
                    modal = false,
                    debug = false,
                    navTarget = NavTarget.SUBSCRIPTIONS_MAIN,
                    analyticPlacement = LockedKeyboard.LOCKED_KEYBOARD.value
                )
            )
        }
    }
}
