/*
 * Parcelable navigation arguments where modal and debug default to false, so only
 * analyticPlacement is needed.
 */
package navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MelraLiaNavData(
    val modal: Boolean = false,
    val debug: Boolean = false,
    val analyticPlacement: String,
) : Parcelable
