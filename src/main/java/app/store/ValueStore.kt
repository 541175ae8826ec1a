/*
 * Holds a LoadState flow that is created lazily on first access and starts EMPTY. getState gives a
 * read-only view of it, and getMutableState returns the writable flow itself.
 */
package app.store

import app.purchase.LoadState
import flowstate.StateSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ValueStore : StateSource<LoadState> {
    private val lazyState = lazy {
        MutableStateFlow(LoadState.EMPTY)
    }
    private val state by lazyState
    override fun getState() = state.asStateFlow()
    override fun getMutableState() = state
    override fun value(): LoadState = state.value
}
