package flowstate

import kotlinx.coroutines.flow.MutableStateFlow as z
import kotlinx.coroutines.flow.StateFlow as e

interface StateSource<T> {
    fun getMutableState(): z<T>
    fun getState(): e<T>

    /**
     * Reads the current value directly.
     */
    fun value(): T
}
