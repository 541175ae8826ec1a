/*
 * A Parcelize-generated Parcelable carrying a modal flag, a debug flag, a NavTarget and a
 * placement string.
 */
package navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputMethodNavData(
    val modal: Boolean,
    val debug: Boolean,
    val navTarget: NavTarget,
    val analyticPlacement: String,
) : Parcelable
