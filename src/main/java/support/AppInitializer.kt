package support

import android.content.Context

/**
 * What the application sets up once at start, in the order FontsApplication calls it.
 */
interface AppInitializer {
    fun initCrashReporting()
    fun initDatabase()
    fun initNetworking()
    fun initAnalytics()
    fun initFontLoader(context: Context)
    fun initPreferences()
    fun initNotifications()
    fun initRemoteConfig()
}
