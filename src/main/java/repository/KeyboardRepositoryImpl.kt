/*
 * Loads keyboard fonts and locales from JSON assets with Gson on first use and stores them in a
 * FontRepository, which later calls read from. findFontById builds the font list from
 * keyboards.json and gives each font a map of custom keys chosen from keys_map.json, then appends
 * the kamoji fonts. getLocales and getLocaleKeyboards both call ensureLocalesLoaded before
 * reading. A parse failure is logged and only the affected asset is skipped.
 */
package repository

import android.content.Context
import android.os.Build
import androidutil.readAssetText
import com.google.gson.Gson
import fonts.repository.FontRepository
import io.selvimex.fonts.R
import io.selvimex.fonts.source.data.entities.customkeys.CustomKeyVariants
import io.selvimex.fonts.source.data.entities.customkeys.SourceCustomKeyVariants
import io.selvimex.fonts.source.data.entities.keyboards.SourceKeyboardFont
import io.selvimex.fonts.source.data.entities.keyboards.SourceKeyboards
import io.selvimex.fonts.source.data.entities.locales.SourceLocale
import io.selvimex.fonts.source.data.entities.locales.SourceLocaleKeyboard
import io.selvimex.fonts.source.data.entities.locales.SourceLocales
import logging.ErrorLogger

class KeyboardRepositoryImpl(
    private val context: Context,
    private val gson: Gson,
    private val cache: FontRepository
) : KeyboardRepository {

    override fun findFontById(id: String): SourceKeyboardFont? {
        // Assets are read only while the cache returns no fonts. If nothing loads, setFonts
        // receives an empty list and this check passes again on the next call.
        if (cache.getFonts().isEmpty()) {
            val result: MutableList<SourceKeyboardFont> = mutableListOf()

            var customKeyVariantsList: List<CustomKeyVariants>? = null
            var keyboardFonts: List<SourceKeyboardFont>? = null
            var kamojiFonts: List<SourceKeyboardFont>? = null

            try {
                // A missing asset, or a file without keys, leaves this null, and each font then
                // gets an empty custom key map.
                customKeyVariantsList = context.readAssetText("source/keys_map.json")?.let { json ->
                    gson.fromJson(json, SourceCustomKeyVariants::class.java)
                }?.run { keys }
            } catch (e: Exception) {
                ErrorLogger.logError(e, true)
            }

            try {
                context.readAssetText("source/keyboards.json")?.let { json ->
                    gson.fromJson(json, SourceKeyboards::class.java)
                }?.run { keyboardFonts = fonts }
            } catch (e: Exception) {
                ErrorLogger.logError(e, true)
            }

            if (keyboardFonts != null) {
                keyboardFonts!!.forEach { font ->
                    val fullKeysMap: HashMap<String, String> = HashMap()
                    val availableKeys = mutableListOf<String>()
                    // Collects every key label from all rows of all cases, duplicates included, as
                    // the keys this font shows.
                    font.cases.forEach { case ->
                        case.rows.forEach { row ->
                            availableKeys.addAll(row)
                        }
                    }

                    // For each custom key, the first of its variants that appears on this font
                    // wins. For example, variants [x, y] with only y on the font map the key to y.
                    // A key with no matching variant is left out.
                    customKeyVariantsList?.forEach { customKey ->
                        customKey.values.firstOrNull { value -> availableKeys.contains(value) }?.let { value ->
                            fullKeysMap[customKey.key] = value
                        }
                    }
                    // Assigned on the parsed font itself, so the map goes into the cache along
                    // with the font.
                    font.customKeysVariants = fullKeysMap
                }
                // Keyboard fonts are added first, so they precede the kamoji fonts in the cached
                // list.
                result += keyboardFonts!!
            }

            try {
                context.readAssetText("source/kamoji_keyboards.json")?.let { json ->
                    gson.fromJson(json, SourceKeyboards::class.java)
                }?.run { kamojiFonts = fonts }
            } catch (e: Exception) {
                ErrorLogger.logError(e, true)
            }
            if (kamojiFonts != null) {
                // Kamoji fonts are added as parsed, without the custom key pass.
                result += kamojiFonts!!
            }

            cache.setFonts(result)
        }
        // The result comes from the cache whether or not loading happened on this call.
        return cache.getFontById(id)
    }

    override fun getLocales(): List<SourceLocale> {
        ensureLocalesLoaded()
        return cache.getLocales()
    }

    fun ensureLocalesLoaded() {
        // Uses the same lazy pattern as the fonts: locales.json is read only while the cached
        // locale list is empty.
        if (cache.getLocales().isEmpty()) {
            var sourceLocales: SourceLocales? = null

            try {
                // Gson returns null for a null string, so a missing asset ends up as a null
                // sourceLocales.
                sourceLocales = gson.fromJson(
                    context.readAssetText("source/locales.json"),
                    SourceLocales::class.java
                )
            } catch (e: Exception) {
                ErrorLogger.logError(e, true)
            }

            // A null sourceLocales or a null locales list leaves the cache untouched, so the next
            // call tries again.
            if (sourceLocales != null) {
                sourceLocales.locales?.let { locales ->
                    locales.forEach { locale ->

                        //region hide these keyboards on API 23 and below
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                            // On API 23 and below, keyboards whose id equals one of these literal
                            // strings are dropped from each locale.
                            val availableKeyboards = locale.keyboards.filterNot { keyboard ->
                                keyboard.id == "\uD800\uDC83" ||
                                        keyboard.id == "\uD835\uDE86\uD835\uDE9B\uD835\uDE92\uD835\uDE9D\uD835\uDE8E\uD835\uDE9B" ||
                                        keyboard.id == "\uD835\uDD43\uD835\uDD5A\uD835\uDD5F\uD835\uDD56\uD835\uDD64" ||
                                        keyboard.id == "\uD835\uDCE2\uD835\uDCEC\uD835\uDCFB\uD835\uDCF2\uD835\uDCF9\uD835\uDCFD" ||
                                        keyboard.id == "\uD835\uDC7A\uD835\uDC86\uD835\uDC93\uD835\uDC8A\uD835\uDC87" ||
                                        keyboard.id == "\uD835\uDDB2\uD835\uDDBA\uD835\uDDC7\uD835\uDDCC" ||
                                        keyboard.id == "\uD835\uDDE6\uD835\uDDEE\uD835\uDDFB\uD835\uDE00" ||
                                        keyboard.id == "\uD835\uDD72\uD835\uDD94\uD835\uDD99\uD835\uDD8D\uD835\uDD8E\uD835\uDD88"
                            }
                            // Replaces the list on the parsed locale object, so the filtered list
                            // is the one that gets cached.
                            locale.keyboards = availableKeyboards
                        }
                        //endregion
                    }
                    // Runs once after the loop, so the filtering is finished before anything is
                    // cached.
                    cache.setLocales(locales)
                }
            }
        }
    }

    override fun getLocaleKeyboards(code: String): List<SourceLocaleKeyboard> {
        // Loads the locales first, so the per-code lookup does not run against an empty cache.
        ensureLocalesLoaded()
        return cache.getKeyboardsForLocale(code)
    }

    /**
     * Reads a string resource directly and does not touch the cache.
     */
    override fun getUnlockFontsTitle(): String = context.resources.getString(
        R.string.unlock_fonts
    )
}
