/*
 * Keeps one MutableSharedFlow, created on first access, and gives emitters the mutable instance
 * and collectors a read-only view of it.
 */
package app.state

import billing2.BillingPurchaseCompleted
import flow.bridge.StateFlowSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Lazily created shared flow of [BillingPurchaseCompleted] values.
 */
internal class LazyStateProvider :
    StateFlowSource<BillingPurchaseCompleted> {

    private val lazyState =
        lazy {
            // With no replay or buffer, values emitted while nothing collects are dropped.
            MutableSharedFlow<BillingPurchaseCompleted>()
        }

    override fun getStateFlow(): MutableSharedFlow<BillingPurchaseCompleted> =
        lazyState.value
    override fun getFlow(): Flow<BillingPurchaseCompleted> =
        lazyState.value.asSharedFlow()
}
