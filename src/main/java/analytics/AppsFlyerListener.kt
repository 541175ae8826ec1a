/*
 * Receives AppsFlyer callbacks and logs each received entry through Timber. The attribution and
 * conversion callbacks pass the received map to Selnodex with AttributionType.APPSFLYER and the
 * tracker's current AppsFlyer UID, and SelnodexAttributionCallback logs any error that comes back.
 * The two failure callbacks only log their message at error level.
 */
package analytics

import com.selnodex.Selnodex
import com.selnodex.models.AttributionType
import com.appsflyer.AppsFlyerConversionListener

/**
 * Sends AppsFlyer attribution and conversion data to Selnodex, tagged with the current AppsFlyer
 * UID.
 */
public class AppsFlyerListener(private val tracker: AnalyticsTrackerImpl) :
    AppsFlyerConversionListener {
    /**
     * Constant true, so both data callbacks always forward to Selnodex.
     */
    private val enabled = true

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
        // A null map skips the loop entirely, so neither a null nor an empty map produces any log
        // line or Selnodex update.
        attributionData?.forEach { (attributionKey, attributionValue) ->
            val log = timber.log.Timber
            log.tag("Analytics")
            log.d("Appsflyer attribute: $attributionKey = $attributionValue")
            if (enabled) {
                Selnodex.updateAttribution(
                    attributionData,
                    AttributionType.APPSFLYER,
                    tracker.appsFlyerUid,
                    SelnodexAttributionCallback
                )
            }
        }
    }

    /**
     * Failures are only logged and nothing reaches Selnodex.
     */
    override fun onAttributionFailure(attributionFailureErrorMessage: String?) {
        val log = timber.log.Timber
        log.tag("Analytics")
        log.e("Appsflyer error on attribution failure: $attributionFailureErrorMessage")
    }

    /**
     * As with attribution failures, a conversion-data failure is logged at error level and nothing
     * further happens.
     */
    override fun onConversionDataFail(conversionDataErrorMessage: String?) {
        val log = timber.log.Timber
        log.tag("Analytics")
        log.e("Appsflyer error getting conversion data: $conversionDataErrorMessage")
    }

    /**
     * Follows the same path as onAppOpenAttribution, but logs each entry at info level and passes
     * the Any-valued conversion map on to Selnodex.
     */
    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        conversionData?.forEach { (conversionKey, conversionValue) ->
            val log = timber.log.Timber
            log.tag("Analytics")
            log.i("Appsflyer conversation attribute: $conversionKey = $conversionValue")
            if (enabled) {
                Selnodex.updateAttribution(
                    conversionData,
                    AttributionType.APPSFLYER,
                    tracker.appsFlyerUid,
                    SelnodexAttributionCallback
                )
            }
        }
    }

}
