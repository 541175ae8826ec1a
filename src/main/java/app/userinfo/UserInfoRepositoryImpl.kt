/*
 * Sends the device's locale, IPv4 address, app build and version, push token, session id, font
 * version and time zone to userInfoApi only when any of them differs from the values stored in
 * AppSettings. The values are gathered first and then compared against the stored slots. After a
 * successful send they are written back into those same slots, so a later call with identical
 * values returns early without a request.
 */
package app.userinfo

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.os.ConfigurationCompat
import app.errors.reportError
import io.selvimex.android.api.data.entities.userinfo.UserInfoRequest
import io.selvimex.android.userinfo.data.api.UserInfoApi
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.TimeZone
import settings.AppSettings

internal class UserInfoRepositoryImpl(
    private val resources: Resources,
    private val context: Context,
    private val userInfoApi: UserInfoApi,
    private val userInfoBuilder: AppSettings
) : UserInfoRepository {
    @Throws(PackageManager.NameNotFoundException::class)
    override suspend fun sendUserInfoIfUpdated(sessionId: String?, pushToken: String?, fontVersion: String?) {
        val locale = ConfigurationCompat.getLocales(resources.getConfiguration()).get(0)
        var ipAddress: String? = null
        try {
            // Takes the first non-loopback IPv4 address in interface order and skips IPv6
            // addresses; the outer break stops the scan once one is found.
            for (netInterface in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (inetAddress in Collections.list(netInterface.inetAddresses)) {
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        ipAddress = inetAddress.getHostAddress()
                        break
                    }
                }

                if (ipAddress != null)
                    break
            }
        } catch (e: SocketException) {
            // A socket failure is reported and the check goes on, with ipAddress still null unless
            // an address was already found.
            e.reportError(true)
        }

        // This can throw NameNotFoundException, which the method declares and does not catch.
        val packageInfo = context.getPackageManager().getPackageInfo(context.packageName, 0)
        val version = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) PackageInfoCompat.getLongVersionCode(packageInfo)
        else packageInfo.versionCode.toLong()

        // versionName may be null, so the comparison and the store use an empty string in its
        // place.
        val appVersion = context.getPackageManager().getPackageInfo(context.packageName, 0).versionName
        val timeZone = TimeZone.getDefault()

        // All nine comparisons must hold to skip the send. For example, a changed push token alone
        // fails one of them and triggers a request.
        if (userInfoBuilder.getFirebaseToken() == locale?.toLanguageTag() &&
            userInfoBuilder.getReferrer() == (ipAddress ?: "") &&
            userInfoBuilder.getLanguage() == "" &&
            userInfoBuilder.build() == version &&
            userInfoBuilder.getDeviceToken() == (appVersion ?: "") &&
            userInfoBuilder.getPushToken() == (pushToken ?: "") &&
            userInfoBuilder.getSessionId() == (sessionId ?: "") &&
            userInfoBuilder.getAppVersion() == (fontVersion ?: "") &&
            userInfoBuilder.getCountryCode() == timeZone.id
        )
            return

        val request = UserInfoRequest(
            language = locale?.toLanguageTag(),
            countryCode = null,
            ipAddress = ipAddress,
            build = version.toString(),
            appVersion = appVersion,
            pushToken = pushToken,
            sessionId = sessionId,
            fontVersion = fontVersion,
            timeZone = timeZone.id
        )
        // The stores come after this call, so if it throws nothing is saved and the next call
        // sends again.
        userInfoApi.userInfo(request)
        // Each value is stored in the slot the check above reads it from.
        userInfoBuilder.setFirebaseToken(locale?.toLanguageTag() ?: "")
        userInfoBuilder.setReferrer(ipAddress ?: "")
        userInfoBuilder.setLanguage("")
        userInfoBuilder.setBuild(version)
        userInfoBuilder.setDeviceToken(appVersion ?: "")
        userInfoBuilder.setPushToken(pushToken ?: "")
        userInfoBuilder.setSessionId(sessionId ?: "")
        userInfoBuilder.setAppVersion(fontVersion ?: "")
        userInfoBuilder.setCountryCode(timeZone.id ?: "")
    }
}
