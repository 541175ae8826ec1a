package io.selvimex.fonts.inputmethod

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import app.audio.SoundEffectPlayer
import app.device.DevicePrefs
import app.fonts.binding.FontListBinding
import app.fonts.decor.FontItemDecoration
import app.keyboard.fonts.FontEntityMapper
import app.keyboard.layouts.FontKeyboardMapper
import app.keyboard.layouts.KeyboardCaseMapper
import app.keyboard.status.ImeStatusImpl
import app.languages.LanguageAdapter
import app.model.ObservableState
import app.navigation2.NavigateTo
import app.solnoro.SolnoRoRepositoryImpl
import app.storage2.SharedPreferencesStore
import app.store.FalseFlagStore
import app.sync.SyncService
import app.toolbar.ToolbarHelper
import app.ui.decoration.LanguageItemDecoration
import app.ui.fonts.ExtendedFontsAdapter
import com.google.gson.Gson
import device.PreferencesRepositoryImpl
import flow.bridge.StateFlowSource
import fonts.KeyboardFontRepository
import fonts.repository.InMemoryFontRepository
import fonts.ui.FontListAdapter
import io.selvimex.fonts.inputmethod.presentation.viewmodel.InputMethodServiceViewModel
import keyboard.ui.KeyboardViewModel
import keyboardprefs.PreferenceStoreAdapter
import kotlinx.coroutines.flow.MutableSharedFlow
import locale.LocaleSettingsStore
import locale2.LocaleMapper
import mappers.IntegerMapper
import navigation.InputMethodNavData
import navigation.NavTarget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rateus.RateUsStoreImpl
import repository.KeyboardRepositoryImpl
import settings.store.PreferenceLanguageFontStore
import throttle.ThrottleImpl
import java.time.Duration

/**
 * The keyboard's view model and input view over the app's assets and preferences, wired as
 * InputMethodServiceView.onCreateInputView wires them, typing into a real text field.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyboardInputTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().windowFocusChanged(true).get()
    private val prefs = SharedPreferencesStore(
        activity, activity.getSharedPreferences("default", 0), activity.getSharedPreferences("secondary", 0)
    )
    private val subscribed = FalseFlagStore()
    private val signals = MutableSharedFlow<Unit>(replay = 1)
    private val refresh = object : StateFlowSource<Unit> {
        override fun getStateFlow() = signals
        override fun getFlow() = signals
    }
    /** The rate-us prompt shows on the first counted session, then every third, up to the ninth. */
    private val promptTimes = object : KeyboardFontRepository {
        override val firstPromptTime = 1L
        override val lastPromptTime = 3L
        override val promptInterval = 3L
        override fun closeSession() = Unit
        override fun startSync() = Unit
    }
    private val field = EditText(activity)
    private lateinit var vm: InputMethodServiceViewModel
    private lateinit var binding: FontListBinding
    private val fonts = FontListAdapter()
    private val extended = ExtendedFontsAdapter()

    private fun start() {
        val repository = SolnoRoRepositoryImpl(
            refresh, subscribed, FontEntityMapper(), LocaleMapper(),
            FontKeyboardMapper(KeyboardCaseMapper(ToolbarHelper(1))), IntegerMapper(0),
            KeyboardRepositoryImpl(activity, Gson(), InMemoryFontRepository()),
            LocaleSettingsStore(activity, PreferenceLanguageFontStore(prefs)), promptTimes,
            PreferencesRepositoryImpl(activity, DevicePrefs(prefs)), ThrottleImpl(RateUsStoreImpl(prefs)),
            ImeStatusImpl(activity, PreferenceStoreAdapter(prefs)), SoundEffectPlayer(activity),
            object : SyncService { override suspend fun syncPurchases() = Unit }
        )
        vm = InputMethodServiceViewModel(KeyboardViewModel(activity.resources), ObservableState(), repository)
        // As InputMethodServiceView.onCreateInputView does.
        binding = FontListBinding.inflate(LayoutInflater.from(activity))
        binding.setFontHeader(vm.callbacks)
        binding.setFontFooter(vm.dismissCallbacks)
        binding.setFontDetail(vm.subscriptionCallbacks)
        binding.setFontStyle(vm.formState)
        binding.setFontPreviewItem(vm.dismissState)
        fonts.onItemClick = {
            vm.fontRepository.setPage(0)
            vm.fontRepository.selectFont(it.font)
            vm.reloadKeys()
            vm.formState.selectedFont.value = vm.fontRepository.selectedFont
            vm.updateKeyboardCase(true)
        }
        binding.setFontFilter(fonts)
        binding.setFontAdapter(FontItemDecoration(activity.resources))
        extended.onItemClick = {
            vm.fontRepository.setPage(0)
            vm.fontRepository.selectFont(it.font)
            vm.reloadKeys()
            vm.updateKeyboardCase(true)
            vm.formState.extendedFontsVisible.value = false
        }
        binding.setFontSort(extended)
        binding.setFontSelection(LanguageAdapter())
        binding.setFontDecoration(LanguageItemDecoration(activity.resources))
        binding.setRatingListener(vm.ratingListener)
        (field.parent as? ViewGroup)?.removeView(field)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(field)
            addView(binding.root)
        })
        field.requestFocus()
        vm.editorInfo = EditorInfo()
        vm.inputConnection = field.onCreateInputConnection(vm.editorInfo!!)
        vm.updateKeyboardCase(false)
        idle(600)
    }

    private fun idle(ms: Long = 400) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun tap(view: View) {
        view.performClick()
        idle()
    }

    private fun key(row: LinearLayout, index: Int) = row.getChildAt(index)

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
        touch(binding.deleteKey, MotionEvent.ACTION_UP)
        // The empty field starts in upper case, the next letter is lower case.
        assertEquals("𝐐𝐰 𝟏", field.text.toString())
    }

    @Test
    fun aPickedFontAndTheNextLanguageChangeTheKeys() {
        start()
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
        touch(binding.deleteKey, MotionEvent.ACTION_UP)
        idle(500)
        assertEquals("abc", field.text.toString())
    }

    @Test
    fun aLongPressOffersTheKeysVariants() {
        start()
        tap(binding.languageKey)
        val e = key(binding.firstRow, 4)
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
        assertEquals(View.VISIBLE, binding.shapedRegion.visibility)
        tap(binding.shapedRegion)
        val navigation = lastNavigation()!!
        val data = navigation.data as InputMethodNavData
        assertEquals(NavTarget.INPUT_METHOD_START_APP, navigation.target)
        assertEquals(NavTarget.SUBSCRIPTIONS_MAIN, data.navTarget)
        assertEquals("locked_keyboard", data.analyticPlacement)
        subscribed.getMutableState().value = true
        idle()
        assertEquals(View.GONE, binding.shapedRegion.visibility)
        tap(key(binding.firstRow, 0))
        assertEquals("ℚ", field.text.toString())
    }

    @Test
    fun theRatingPromptShowsOncePerStepAndLeadsToTheReview() {
        signals.tryEmit(Unit)
        start()
        assertEquals(View.VISIBLE, binding.ratingPrompt.visibility)
        vm.ratingListener.onRatingChanged(binding.ratingBar, 5f, true)
        idle()
        assertEquals(View.GONE, binding.ratingPrompt.visibility)
        assertEquals(NavTarget.RATE_APP_POSITIVE, (lastNavigation()!!.data as InputMethodNavData).navTarget)
        // The same day's next keyboard session is not counted again, so no prompt.
        start()
        assertEquals(View.GONE, binding.ratingPrompt.visibility)
    }

    @Test
    fun holdingSpaceOpensTheInputMethodPicker() {
        start()
        binding.spaceKey.performLongClick()
        assertEquals(NavTarget.INPUT_METHOD_PICKER, lastNavigation()!!.target)
    }
}
