package app.storage

import app.storage2.PreferenceStore

/** When the app was last counted as launched, and how many launches were counted. */
interface LaunchStore {
    var lastLaunchTime: Long
    var count: Int
}

/** Keeps the launch count in the app's preferences. */
class PrefsLaunchStore(private val prefs: PreferenceStore) : LaunchStore {
    override var lastLaunchTime: Long
        get() = prefs.getLong("last_launch_time", 0L)
        set(value) = prefs.putLong("last_launch_time", value)
    override var count: Int
        get() = prefs.getInt("launch_count", 0)
        set(value) = prefs.putInt("launch_count", value)
}
