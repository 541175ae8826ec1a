package flow.bridge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow as y_2

/**
 * Kind 0 FlowBridgeCollector emits into getStateFlow(), never into getFlow().
 */
interface StateFlowSource<T> {
    fun getStateFlow(): y_2<T>
    fun getFlow(): Flow<T>
}
