package adapters

import android.view.View
import android.widget.ImageView
import android.graphics.drawable.Drawable
import androidutil.isDarkTheme

/** Binding adapters that pick the light or the dark drawable by the current theme. */
object BackgroundBindingAdapter {
    @JvmStatic
    fun setBackground(view: View, light: Drawable?, dark: Drawable?) {
        view.background = if (view.context.isDarkTheme()) dark else light
    }

    @JvmStatic
    fun setThemedDrawables(view: ImageView, light: Drawable?, dark: Drawable?) {
        view.setImageDrawable(if (view.context.isDarkTheme()) dark else light)
    }

    @JvmStatic
    fun setThemedImage(view: ImageView, light: Drawable?, dark: Drawable?) = setThemedDrawables(view, light, dark)
}
