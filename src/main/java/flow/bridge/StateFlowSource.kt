package flow.bridge

import kotlinx.coroutines.flow.MutableSharedFlow as y_2
import kotlinx.coroutines.flow.Flow

/**
 * Kind 0 FlowBridgeCollector emits into stateFlow, never into flow.
 */
interface StateFlowSource<T> {
    val stateFlow: y_2<T>
    val flow: Flow<T>
}
