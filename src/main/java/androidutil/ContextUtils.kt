package androidutil

import android.content.Context
import android.content.res.Configuration
import android.view.inputmethod.InputMethodManager
import java.io.IOException
import java.util.Locale
import logging.ErrorLogger

// Context helpers from ViewUtils' companion, top-level so callers import them by name.

fun Context.inputMethodManager(): InputMethodManager {

    return getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager
}

/**
 * Reads an asset file as UTF-8 text, or returns null if it cannot be read.
 *
 * @param fileName the file name of the asset
 */
fun Context.readAssetText(fileName: String): String? {

    // Only IOException is caught, including a missing asset; it is logged and null is
    // returned.
    return try {

        assets.open(fileName).bufferedReader().use {
            it.readText()
        }
    } catch (e: IOException) {
        ErrorLogger.logError(e, true)
        null
    }
}

fun Context.getLocalizedText(id: Int, locale: Locale): String {

    // Works on a copy so the context's own resources keep their locale.
    val config = Configuration(resources.configuration)

    config.setLocale(locale)

    val localizedContext = createConfigurationContext(config)

    return localizedContext.getText(id).toString()
}

