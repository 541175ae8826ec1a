package testing

import analytics.AnalyticsTracker
import android.app.Application

/** An analytics tracker for tests: sends nothing and keeps the names of the events logged. */
class RecordingAnalytics : AnalyticsTracker {
    val events = mutableListOf<String>()
    override fun initAppsFlyer(userId: String) = Unit
    override fun initAmplitude(context: Application, userId: String) = Unit
    override fun logFirebaseEvent(name: String, props: Map<String, Any>) = Unit
    override fun logAmplitudeEvent(name: String, props: Map<String, Any>) { events += name }
    override fun setFirebaseUserId(userId: String) = Unit
    override val appsFlyerUid: String? = null
    override val configId: String? = null
}
