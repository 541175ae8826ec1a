package imeservicestate

import flow.bridge.StateFlowSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The signal that the keyboard's own state must be reloaded; the keyboard repository collects it.
 */
class InputMethodServiceEmitterImpl : StateFlowSource<Unit> {
    private val stateFlow = MutableSharedFlow<Unit>()
    override fun getStateFlow(): MutableSharedFlow<Unit> = stateFlow
    override fun getFlow(): Flow<Unit> = stateFlow.asSharedFlow()
}
