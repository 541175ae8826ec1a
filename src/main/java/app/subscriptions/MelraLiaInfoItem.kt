/*
 * Immutable record of an id, image and optional text values, a SubscriptionType and an optional
 * Typeface.
 */
package app.subscriptions

import android.graphics.Typeface

data class MelraLiaInfoItem(
    @JvmField val id: Int,
    @JvmField val imageRes: Int,
    @JvmField val textRes: Int?,
    @JvmField val type: SubscriptionType,
    @JvmField val typeface: Typeface?
)
