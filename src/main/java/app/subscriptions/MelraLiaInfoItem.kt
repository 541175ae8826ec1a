package app.subscriptions

import android.graphics.Typeface

/**
 * Equality spans all five fields, including the nullable textRes and typeface.
 */
data class MelraLiaInfoItem(
    val id: Int,
    val imageRes: Int,
    val textRes: Int?,
    val type: SubscriptionType,
    val typeface: Typeface?
)
