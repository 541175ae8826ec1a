/*
 * Resolves drawable ids through AppCompatResources, which also inflates vector drawables on older
 * platforms.
 */
package resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/** Loads drawables for the bindings. */
object DrawableLoader {
    @JvmStatic
    fun load(context: Context, @DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

    /**
     * Gives the same result as load, under the name some callers use.
     */
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = load(context, id)
}
