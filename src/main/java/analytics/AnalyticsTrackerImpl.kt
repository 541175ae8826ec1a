package analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import b3.f0_2
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import l5.f1_2
import l5.p1_2
import org.json.JSONObject
import x1.a_2
import x1.b_2
import x1.o_2
import x1.w_2

class AnalyticsTrackerImpl(
    private val context: Context,
    private val firebaseAnalytics: FirebaseAnalytics,
) : AnalyticsTracker {

    /**
     * The listener and customer user ID are set before start(), so the first session and its
     * callbacks carry both.
     */
    override fun initAppsFlyer(userId: String) {
        AppsFlyerLib.getInstance().apply {
            init(
                "YOUR_APPSFLYER_DEV_KEY", AppsFlyerListener(this@AnalyticsTrackerImpl), context
            )
            setCustomerUserId(userId)
            start(context)
        }
    }

    override fun initAmplitude(application: Application, userId: String) {
        val client = a_2.a()
        synchronized(client) {
            client.e(context)
        }
        // Register foreground tracking callbacks once
        if (!client.C && client.a("enableForegroundTracking()")) {
            application.registerActivityLifecycleCallbacks(b_2(client))
        }
        // Set the user id on the client's log thread
        if (client.a("setUserId()")) {
            client.j(o_2(client, client, userId))
        }
    }

    override fun logAmplitudeEvent(name: String, props: Map<String, Any>) {
        val log = vj.a_2.a
        log.j("Analytics")
        val message = "Amplitude event: $name, properties: $props"
        var valid = false
        log.a(message)
        val client = a_2.a()
        // JSONObject copies nested maps and lists into JSON values recursively.
        val properties = JSONObject(props)
        // The time is taken before validation, so it marks when the event was requested.
        val timestamp = System.currentTimeMillis()
        // A blank or empty name is logged as an error and never sent.
        if (w_2.c(name)) {
            Log.e("x1.h", "Argument eventType cannot be null or blank in logEvent()")
        } else {
            valid = client.a("logEvent()")
        }
        if (valid) {
            client.g(name, properties, null, timestamp)
        }
    }

    override fun logFirebaseEvent(name: String, props: Map<String, Any>) {
        val log = vj.a_2.a
        log.j("Analytics")
        log.a("Firebase event: $name, properties: $props")
        val bundle = Bundle()
        // Double, Long and Bundle keep their type. A Map becomes a nested Bundle. Everything else,
        // Int and Boolean included, is stored as toString(), so 5 becomes "5" and true becomes
        // "true".
        props.forEach { (key, value) ->
            when (value) {
                is Double -> bundle.putDouble(key, value)
                is Long -> bundle.putLong(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is Map<*, *> -> {
                    val mapBundle = Bundle()
                    // The map is flattened one level only. Keys are stringified, and values other
                    // than the listed primitives become strings, so mapOf("a" to mapOf("b" to 1))
                    // stores "{b=1}" under "a".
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
        val measurement = firebaseAnalytics.a
        measurement.b(p1_2(measurement, null, name, bundle, false))
    }

    override fun setFirebaseUserId(userId: String) {
        val measurement = firebaseAnalytics.a
        measurement.b(f1_2(measurement, userId, 0))
    }

    /**
     * Read from the SDK on each access and never cached here.
     */
    override val appsFlyerUid: String?
        get() = AppsFlyerLib.getInstance().getAppsFlyerUID(context)

    override val configId: String?
        get() = f0_2.d.a().c?.n

}
