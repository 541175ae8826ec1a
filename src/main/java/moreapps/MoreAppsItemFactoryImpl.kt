/*
 * Builds cross-promotion entries for a fixed set of known app ids, loading each entry's drawables
 * and strings from app resources through the given context. The caller's background color resource
 * is passed through unchanged, and any other id yields null.
 */
package moreapps

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import io.selvimex.fonts.R
import moreapps2.MoreAppsItem

class MoreAppsItemFactoryImpl(
    private val context: Context
) : MoreAppsItemFactory {

    /**
     * Every call creates new drawables and a new item; nothing is cached between calls.
     */
    override fun createMoreAppsItem(id: String, @ColorRes backgroundColorRes: Int): MoreAppsItem? {
        // Ids match exactly and case-sensitively, so for example "fonts" falls to the else branch
        // and returns null.
        return when (id) {
            "INPREVIEW" -> {
                // The background and icon are resolved with ContextCompat.getDrawable, which uses
                // the context's theme, and the title and description with getString, so the
                // context must reach these resources.
                MoreAppsItem(
                    id = "INPREVIEW",
                    background = ContextCompat.getDrawable(context, R.drawable.ic_more_apps_inpreview_background),
                    backgroundColorRes = backgroundColorRes,
                    beforeAfter = false,
                    footerColor = R.color.more_apps_golden_fizz_permanent,
                    icon = ContextCompat.getDrawable(context, R.drawable.ic_more_apps_inpreview),
                    title = context.getString(R.string.android_sdk_more_apps_inpreview),
                    description = context.getString(R.string.android_sdk_more_apps_plan_your_feed_for_instagram),
                    url = "https://play.google.com/store/apps/details?id=io.sampleapps.inpreview"
                )
            }

            "FONTS" -> {
                // Same shape as the INPREVIEW entry, differing only in its resources, footer color
                // and store link.
                MoreAppsItem(
                    id = "FONTS",
                    background = ContextCompat.getDrawable(context, R.drawable.ic_more_apps_fonts_background),
                    backgroundColorRes = backgroundColorRes,
                    beforeAfter = false,
                    footerColor = R.color.more_apps_dodger_blue_permanent,
                    icon = ContextCompat.getDrawable(context, R.drawable.ic_more_apps_fonts),
                    title = context.getString(R.string.android_sdk_more_apps_fonts),
                    description = context.getString(R.string.android_sdk_more_apps_cool_fonts_and_symbols),
                    url = "https://play.google.com/store/apps/details?id=io.sampleapps.fonts"
                )
            }

            "FLTR" -> {
                // FLTR is the only entry with beforeAfter set to true.
                MoreAppsItem(
                    id = "FLTR",
                    background = ContextCompat.getDrawable(context, R.drawable.ic_more_apps_fltr_background),
                    backgroundColorRes = backgroundColorRes,
                    beforeAfter = true,
                    footerColor = R.color.more_apps_bright_turquoise_permanent,
                    icon = ContextCompat.getDrawable(context, R.drawable.ic_more_apps_fltr),
                    title = context.getString(R.string.android_sdk_more_apps_fltr),
                    description = context.getString(R.string.android_sdk_more_apps_lr_presets_and_photo_filters),
                    url = "https://play.google.com/store/apps/details?id=com.samplestudio"
                )
            }

            else -> null
        }
    }
}
