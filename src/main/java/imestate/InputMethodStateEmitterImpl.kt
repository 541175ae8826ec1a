package imestate

import flow.bridge.StateFlowSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The signal that the enabled or selected input methods changed; the how-to and success screens
 * collect it.
 */
class InputMethodStateEmitterImpl : StateFlowSource<Unit> {
    private val stateFlow = MutableSharedFlow<Unit>()
    override fun getStateFlow(): MutableSharedFlow<Unit> = stateFlow
    override fun getFlow(): Flow<Unit> = stateFlow.asSharedFlow()
}
