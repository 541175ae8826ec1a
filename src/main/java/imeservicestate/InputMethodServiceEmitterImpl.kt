package imeservicestate

import flow.bridge.StateFlowSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The signal that the keyboard's own state must be reloaded; the keyboard repository collects it.
 */
class InputMethodServiceEmitterImpl : StateFlowSource<Unit> {
    override val stateFlow = MutableSharedFlow<Unit>()
    override val flow: Flow<Unit> = stateFlow.asSharedFlow()
}
