/*
 * Shares a single lazily made purchase flow: callers that emit use getStateFlow, and listeners
 * collect through getFlow.
 */
package app.state

import billing2.BillingPurchase
import flow.bridge.StateFlowSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Lazily created shared flow of [BillingPurchase] values.
 */
internal class SecondaryStateProvider :
    StateFlowSource<BillingPurchase> {

    /**
     * The lazy block runs only once, so both getters see the same instance no matter which is
     * called first.
     */
    private val lazyState =
        lazy {
            MutableSharedFlow<BillingPurchase>()
        }

    override fun getStateFlow(): MutableSharedFlow<BillingPurchase> =
        lazyState.value
    override fun getFlow(): Flow<BillingPurchase> =
        lazyState.value.asSharedFlow()
}
