/*
 * Counts launches in a LaunchStore, treating launches within five minutes of the last counted one
 * as the same launch.
 */
package app.review

import app.calendar.CalendarConfig
import app.storage.LaunchStore
import java.util.concurrent.TimeUnit

class PrefsLaunchTracker(private val store: LaunchStore): LaunchTracker {

    override fun recordLaunch() {
        with(CalendarConfig.calendar) {
            val currentTime = System.currentTimeMillis()
            // Launches less than five minutes apart count as one
            if (currentTime - store.lastLaunchTime > TimeUnit.MINUTES.toMillis(5)) {
                // Only counted launches move the window. For example, launches at 0, 4 and 6
                // minutes count twice, because 6 is more than five minutes after 0.
                store.lastLaunchTime = currentTime
                store.count += 1
            }
        }
    }

    override fun getCount(): Int {
        return store.count
    }
}
