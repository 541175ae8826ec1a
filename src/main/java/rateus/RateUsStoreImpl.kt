/*
 * Stores the rate-us throttle's last step and disabled flag under two preference keys, where -1
 * means no step has fired yet.
 */
package rateus

import app.storage2.PreferenceStore

/** Keeps the rate-us prompt's throttle state in the app's preferences. */
class RateUsStoreImpl(private val prefs: PreferenceStore) : RateUsStore {
    override fun lastStep(): Int = prefs.getInt(LAST_STEP, -1)
    override fun saveStep(step: Int) = prefs.putInt(LAST_STEP, step)
    override fun isDisabled(): Boolean = prefs.getBoolean(DISABLED)
    override fun setDisabled(disabled: Boolean) = prefs.putBoolean(DISABLED, disabled)
    /**
     * Writes -1, the value lastStep reads when nothing is stored, and turns prompting back on, so
     * the throttle starts over.
     */
    override fun clear() {
        prefs.putInt(LAST_STEP, -1)
        prefs.putBoolean(DISABLED, false)
    }

    private companion object {
        const val LAST_STEP = "rate_us_last_step"
        const val DISABLED = "rate_us_disabled"
    }
}
