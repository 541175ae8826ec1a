/*
 * Exercises SolnoRoRepositoryImpl under Robolectric with real mappers, locale data and stores over
 * two SharedPreferences files. Each repository() call builds a fresh repository over the same
 * files, so a font chosen through one repository is read back by the next. Collaborators that the
 * tested paths do not use are proxies that fail on any call. The tests cover the default font,
 * keeping a picked font, and stepping to the next language along with its layout.
 */
package app.solnoro

import android.app.Application
import android.content.Context
import app.audio.SoundEffectPlayer
import app.device.DevicePrefs
import app.keyboard.fonts.FontEntityMapper
import app.keyboard.layouts.FontKeyboardMapper
import app.keyboard.layouts.KeyboardCaseMapper
import app.keyboard.status.ImeStatusImpl
import app.keyboard2.CaseType
import app.storage2.SharedPreferencesStore
import app.sync.SyncService
import app.toolbar.ToolbarHelper
import com.google.gson.Gson
import device.PreferencesRepositoryImpl
import flow.bridge.StateFlowSource
import flowstate.StateSource
import fonts.KeyboardFontRepository
import fonts.repository.InMemoryFontRepository
import keyboardprefs.PreferenceStoreAdapter
import locale.LocaleSettingsStore
import locale2.LocaleMapper
import mappers.IntegerMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.KeyboardRepositoryImpl
import settings.store.PreferenceLanguageFontStore
import throttle.Throttle

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SolnoRoRepositoryImplTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** A repository over the app's assets and a fresh cache, with prefs that outlive it. */
    private fun repository(): SolnoRoRepository {
        // The named preference files last for the whole test, which is what lets a second
        // repository see the first one's choice.
        val prefs = SharedPreferencesStore(
            context,
            context.getSharedPreferences("default", 0),
            context.getSharedPreferences("secondary", 0)
        )
        return SolnoRoRepositoryImpl(
            unused<StateFlowSource<Unit>>(), unused<StateSource<Boolean>>(),
            FontEntityMapper(), LocaleMapper(),
            FontKeyboardMapper(KeyboardCaseMapper(ToolbarHelper(1))), IntegerMapper(0),
            KeyboardRepositoryImpl(context, Gson(), InMemoryFontRepository()),
            LocaleSettingsStore(context, PreferenceLanguageFontStore(prefs)),
            unused<KeyboardFontRepository>(),
            PreferencesRepositoryImpl(context, DevicePrefs(prefs)),
            unused<Throttle>(), ImeStatusImpl(context, PreferenceStoreAdapter(prefs)),
            SoundEffectPlayer(context), unused<SyncService>()
        )
    }

    /** Collaborators of other jobs: these tests never reach them. */
    private inline fun <reified T> unused(): T = java.lang.reflect.Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw AssertionError("unexpected call ${method.name}") } as T

    /**
     * Joins the key texts of the first three rows into one list, so an index counts across rows.
     */
    private fun SolnoRoRepository.keys(case: CaseType) =
        createFontSource(case)!!.case.let { it.firstRow + it.secondRow + it.thirdRow }.map { it.text }

    @Test
    fun typesTheSelectedFontsCharacters() {
        val repository = repository()
        repository.loadLocales()
        val fonts = repository.loadKeyboards()
        // Font ids are their display texts, four of them for English, in asset order.
        assertEquals(listOf("𝐁𝐨𝐥𝐝", "Ⓒⓘⓡⓒⓛⓔⓓ", "𝔻𝕠𝕦𝕓𝕝𝕖", "(◕‿◕)"), fonts.map { it.id })
        // With nothing chosen yet, the device language (en here) and its first font are picked.
        assertTrue(fonts[0].isSelected)
        assertEquals("𝐚", repository.keys(CaseType.LOWER)[10])
        assertEquals("𝐀", repository.keys(CaseType.UPPER)[10])
        // The first numbers key is not a plain digit, so this font supplies a numbers case of its
        // own.
        assertEquals("𝟏", repository.keys(CaseType.NUMBERS)[0])
    }

    @Test
    fun aPickedFontIsKeptAndReadBack() {
        val first = repository()
        first.loadLocales()
        // Index 2 is the third English font, and selecting it writes the choice to the
        // preferences.
        first.selectFont(first.loadKeyboards()[2].font)

        // This is a second repository over the same preference files, with a new in-memory font
        // cache.
        val again = repository()
        // The choice is read back without loading locales first.
        assertEquals("𝔻𝕠𝕦𝕓𝕝𝕖", again.selectedFont)
        assertTrue(again.loadKeyboards()[2].isSelected)
        assertEquals("𝕒", again.keys(CaseType.LOWER)[10])
        assertTrue(again.createFontSource(CaseType.LOWER)!!.premium)
    }

    @Test
    fun theNextLanguageBringsItsLayoutAndFirstFont() {
        val repository = repository()
        repository.loadLocales()
        repository.loadKeyboards()
        // Steps from en to the next language in the list, which is ru here.
        repository.selectNextLocale()

        assertEquals("ru", repository.loadLocales().single { it.isSelected }.language)
        // The English font is not in the Russian list, so its first font is chosen and kept.
        val fonts = repository.loadKeyboards()
        // The stored font becomes the first font of the Russian list, whose id carries a language
        // prefix.
        assertEquals("RU__к⃝р⃝у⃝г⃝", repository.selectedFont)
        assertTrue(fonts[0].isSelected)
        val lower = repository.keys(CaseType.LOWER)
        assertEquals("й⃝", lower[0])
        val e = repository.createFontSource(CaseType.LOWER)!!.case.firstRow[4]
        // The fifth key of the first row offers two variants.
        assertEquals(listOf("е⃝", "ё⃝"), e.variants)
        // Stepping on from ru brings en back, so the language cycle wraps around.
        repository.selectNextLocale()
        assertEquals("en", repository.loadLocales().single { it.isSelected }.code)
    }
}
