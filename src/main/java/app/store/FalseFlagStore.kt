/*
 * Holds a Boolean state flow that starts false and is created on first access. getState gives a
 * read-only view of the same mutable flow.
 */
package app.store

import flowstate.StateSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class FalseFlagStore : StateSource<Boolean> {
    private val lazyState = lazy {
        MutableStateFlow(false)
    }
    private val state by lazyState
    override fun getState() = state.asStateFlow()
    override fun getMutableState() = state
    override fun value(): Boolean = state.value
}
