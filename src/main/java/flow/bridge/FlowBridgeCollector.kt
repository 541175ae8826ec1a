package flow.bridge

import flow.FlowEmitter as Emitter
import flowstate.StateSource

abstract class FlowBridgeCollector : Emitter<Any?> {
    /**
     * Set only by the constructors: 0 for a StateFlowSource, 1 for a StateSource; emit casts
     * source by this value, so both must agree.
     */
    val kind: Int

    val source: Any

    constructor(source: StateFlowSource<*>) {
        this.kind = 0
        this.source = source
    }

    constructor(source: StateSource<*>) {
        this.kind = 1
        this.source = source
    }

    // Kind 0 forwards the value into the source's flow; any other kind stores it as the current state value.
    final override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                (source as StateFlowSource<Any?>).getStateFlow().emit(value)
            }
            else -> {
                (source as StateSource<Any?>).getMutableState().value = value
            }
        }
    }
}
