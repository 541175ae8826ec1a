/*
 * Exposes state as a mutable flow, a read-only flow and a current-value accessor.
 */
package flowstate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface StateSource<T> {
    fun getMutableState(): MutableStateFlow<T>
    fun getState(): StateFlow<T>

    fun value(): T
}
