package throttlestore

/** The last prompt step a throttle fired on, and whether prompting is off. */
interface StepStore {
    fun lastStep(): Int
    fun saveStep(step: Int)
    fun isDisabled(): Boolean
    fun clear()
}
