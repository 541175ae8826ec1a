package flowstate

import kotlinx.coroutines.flow.StateFlow as e
import kotlinx.coroutines.flow.MutableStateFlow as z

interface StateSource<T> {
    val mutableState: z<T>
    val state: e<T>

    /**
     * Reads the current value directly.
     */
    fun value(): T
}
