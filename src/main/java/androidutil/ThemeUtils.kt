package androidutil

import android.content.Context
import android.content.res.Configuration

/** True when the night bits of uiMode say night; an undefined night mode counts as light. */
fun Context.isDarkTheme(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
