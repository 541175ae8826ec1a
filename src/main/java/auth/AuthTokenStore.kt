package auth

import app.device.DeviceIdProvider
import app.sync.contract.SyncTask
import io.selvimex.android.auth.data.api.AuthApi
import keyboardprefs.PreferenceStoreAdapter

/**
 * Keeps the token `auth/device` issues for this device's id. AuthInterceptor syncs it when none is
 * kept yet or the server refuses it.
 */
internal class AuthTokenStore(
    private val api: AuthApi,
    private val deviceIdProvider: DeviceIdProvider,
    private val prefs: PreferenceStoreAdapter,
) : SyncTask {
    override fun getToken(): String = prefs.getAuthToken()

    override suspend fun sync() {
        prefs.setAuthToken(api.auth(deviceIdProvider.getDeviceId()).onelightAccessToken)
    }
}
