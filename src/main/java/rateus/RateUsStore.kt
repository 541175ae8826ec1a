package rateus

import throttlestore.StepStore

/** The rate-us prompt's throttle state; disabling it stops the prompt for good. */
interface RateUsStore : StepStore {
    fun setDisabled(disabled: Boolean)
}
