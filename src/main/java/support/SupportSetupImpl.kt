package support

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import app.device.DeviceIdProvider
import app.support.SupportUpdatesController
import io.selvimex.android.support.SupportController
import selnodex.callbacks.SelnodexService
import timber.log.Timber
import zendesk.core.Zendesk
import zendesk.support.Support

/**
 * Sets up the SDKs at app start: logging, the purchase SDK under this device's id, the analytics
 * SDKs and the support desk with its unread-replies poll.
 */
class SupportSetupImpl(
    private val context: Context,
    private val prefs: DeviceIdProvider,
    private val purchasesRepository: SelnodexService,
    private val analytics: AnalyticsTracker,
    private val supportController: SupportController,
) : SupportSetup {

    /** Errors and logs go through Timber, which the app's log calls use. */
    override fun initCrashReporting() {
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
    }

    /** The app keeps its data in preferences: there is no database to open. */
    override fun initDatabase() = Unit

    /** Activates the purchase SDK for this device. */
    override fun initNetworking() {
        purchasesRepository.identify(prefs.getDeviceId())
    }

    override fun initAnalytics() {
        val userId = prefs.getDeviceId()
        analytics.initAppsFlyer(userId)
        analytics.initAmplitude(context.applicationContext as Application, userId)
        analytics.setFirebaseUserId(userId)
    }

    /** The keyboard's fonts are read from the assets when the keyboard first asks for them. */
    override fun initFontLoader(context: Context) = Unit

    /** Creates and stores the device id on first start. */
    override fun initPreferences() {
        prefs.getDeviceId()
    }

    /** The support desk: its requests carry the device id, and replies are polled for the badge. */
    override fun initNotifications() {
        Zendesk.INSTANCE.init(context, "https://support.example/", "YOUR_ZENDESK_APP_ID", "YOUR_ZENDESK_CLIENT_ID")
        Zendesk.INSTANCE.setIdentity(prefs.getDeviceId())
        Support.INSTANCE.init(Zendesk.INSTANCE)
        supportController.userId = prefs.getDeviceId()
        supportController.updateChecker =
            SupportUpdatesController(Support.INSTANCE.requestProvider(), supportController.unreadCount).also { it.start() }
    }

    /** The remote config defaults are set when the component first builds the config. */
    override fun initRemoteConfig() = Unit
}
