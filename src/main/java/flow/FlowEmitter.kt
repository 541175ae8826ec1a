package flow

/**
 * Takes values into a state or event source; the app-wide component hands one out per source.
 */
fun interface FlowEmitter<in T> {
    suspend fun emit(value: T)
}
