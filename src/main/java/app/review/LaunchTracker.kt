/*
 * Records app launches and reports how many have been counted.
 */
package app.review

interface LaunchTracker {
    fun recordLaunch()
    fun getCount(): Int
}
