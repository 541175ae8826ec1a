package moreapps2

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes

/**
 * One app on the more-apps screen; [url] is its store page.
 */
data class MoreAppsItem(
    val id: String,
    val background: Drawable?,
    @ColorRes val backgroundColorRes: Int,
    val beforeAfter: Boolean,
    @ColorRes val footerColor: Int,
    val icon: Drawable?,
    val title: String,
    val description: String,
    val url: String,
)
