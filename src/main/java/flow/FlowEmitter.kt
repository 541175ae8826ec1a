package flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * The DI's name for something a producer emits values into (a state store's writer, a billing
 * flow); it is a kotlinx FlowCollector.
 */
interface FlowEmitter<T> : FlowCollector<T>
