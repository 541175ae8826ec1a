package billingflow

import billing2.BillingPurchase
import billing2.BillingPurchaseCompleted
import flow.bridge.FlowBridgeCollector
import flow.bridge.StateFlowSource

/** Passes Play's active purchases into their shared flow. */
class BillingPurchaseWatcher(source: StateFlowSource<BillingPurchase>) : FlowBridgeCollector(source)

/** Passes Play's completed orders into their shared flow. */
class BillingPurchaseCompletedWatcher(source: StateFlowSource<BillingPurchaseCompleted>) : FlowBridgeCollector(source)
