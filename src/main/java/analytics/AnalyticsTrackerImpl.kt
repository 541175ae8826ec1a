/*
 * Implements AnalyticsTracker by forwarding to the AppsFlyer, Amplitude and Firebase Analytics
 * SDKs. AppsFlyer and Amplitude are reached through their process-wide getInstance singletons,
 * while Firebase goes through the injected instance. Both event loggers debug-log name and props
 * through Timber before sending. initAppsFlyer registers an AppsFlyerListener that holds this
 * tracker and reads appsFlyerUid back from it when forwarding attribution.
 */
package analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject
import timber.log.Timber

class AnalyticsTrackerImpl(
    private val context: Context,
    private val firebaseAnalytics: FirebaseAnalytics,
) : AnalyticsTracker {

    override fun initAppsFlyer(userId: String) {
        AppsFlyerLib.getInstance().apply {
            init(
                "YOUR_APPSFLYER_DEV_KEY", AppsFlyerListener(this@AnalyticsTrackerImpl), context
            )
            setCustomerUserId(userId)
            start(context)
        }
    }

    /**
     * The Amplitude client is initialized with the constructor context; the application argument
     * is used only to enable foreground tracking.
     */
    override fun initAmplitude(application: Application, userId: String) {
        val client = Amplitude.getInstance()
        client.initialize(context, "YOUR_AMPLITUDE_API_KEY")
        // Register foreground tracking callbacks once
        client.enableForegroundTracking(application)
        // Set the user id on the client's log thread
        client.setUserId(userId)
    }

    override fun logAmplitudeEvent(name: String, props: Map<String, Any>) {
        val log = Timber
        log.tag("Analytics")
        val message = "Amplitude event: $name, properties: $props"
        log.d(message)
        val client = Amplitude.getInstance()
        // Amplitude's logEvent takes its properties as a JSONObject, so the props map is wrapped
        // in one.
        val properties = JSONObject(props)
        client.logEvent(name, properties)
    }

    override fun logFirebaseEvent(name: String, props: Map<String, Any>) {
        val log = Timber
        log.tag("Analytics")
        log.d("Firebase event: $name, properties: $props")
        val bundle = Bundle()
        // Values are mapped by runtime type: Double, Long and Bundle are put as they are, a Map
        // becomes a nested Bundle, and anything else, Int and Boolean included, is stored as its
        // string, so mapOf("count" to 3) gives putString("count", "3").
        props.forEach { (key, value) ->
            when (value) {
                is Double -> bundle.putDouble(key, value)
                is Long -> bundle.putLong(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is Map<*, *> -> {
                    val mapBundle = Bundle()
                    // Nested keys are turned into strings and values are typed one level deep, so
                    // mapOf(1 to 2.5f) gives putFloat("1", 2.5f), while a Map nested at this level
                    // is stored as its toString text.
                    value.forEach { (key1, value1) ->
                        when (value1) {
                            is Int -> mapBundle.putInt("$key1", value1)
                            is Long -> mapBundle.putLong("$key1", value1)
                            is Double -> mapBundle.putDouble("$key1", value1)
                            is Float -> mapBundle.putFloat("$key1", value1)
                            is Boolean -> mapBundle.putBoolean("$key1", value1)
                            else -> mapBundle.putString("$key1", "$value1")
                        }
                    }
                    bundle.putBundle(key, mapBundle)
                }
                else -> bundle.putString(key, value.toString())
            }
        }
        firebaseAnalytics.logEvent(name, bundle)
    }

    override fun setFirebaseUserId(userId: String) {
        firebaseAnalytics.setUserId(userId)
    }

    /**
     * Asked of the AppsFlyer singleton on every read, so it reflects the SDK's current UID, which
     * may be null.
     */
    override val appsFlyerUid: String?
        get() = AppsFlyerLib.getInstance().getAppsFlyerUID(context)

    override val configId: String?
        get() = null // no A/B config id is served to this build

}
