/*
 * Declares analytics operations: AppsFlyer and Amplitude setup, Firebase and Amplitude event
 * logging, a Firebase user id setter, and two nullable id accessors.
 */
package analytics

import android.app.Application

public interface AnalyticsTracker {
    public fun initAppsFlyer(userId: String)
    public fun initAmplitude(context: Application, userId: String)

    fun logFirebaseEvent(name: String, props: Map<String, Any> = emptyMap())
    fun logAmplitudeEvent(name: String, props: Map<String, Any> = emptyMap())

    fun setFirebaseUserId(userId: String)

    val appsFlyerUid: String?

    val configId: String?
}
