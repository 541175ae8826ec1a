package analytics

import android.content.Context

/** The attribution side of analytics (Adjust). */
interface AnalyticsRepository

/** Adjust needs the application context with each call. */
class AnalyticsRepositoryImpl(val context: Context) : AnalyticsRepository
