package flowstate

import cj.e
import cj.z

interface StateSource<T> {
    val mutableState: z<T>
    val state: e<T>

    /**
     * Reads the current value directly.
     */
    fun value(): T
}
