package flow.bridge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Kind 0 FlowBridgeCollector emits into getStateFlow(), never into getFlow().
 */
interface StateFlowSource<T> {
    fun getStateFlow(): MutableSharedFlow<T>
    fun getFlow(): Flow<T>
}
