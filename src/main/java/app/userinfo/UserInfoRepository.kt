/*
 * Declares one suspending send call that may throw PackageManager.NameNotFoundException.
 */
package app.userinfo

import android.content.pm.PackageManager

interface UserInfoRepository {
    @Throws(PackageManager.NameNotFoundException::class)
    suspend fun sendUserInfoIfUpdated(sessionId: String?, pushToken: String?, fontVersion: String?)
}
