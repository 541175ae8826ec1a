package billingflow

import billing2.BillingPurchase
import billing2.BillingPurchaseCompleted
import flow.bridge.FlowBridgeCollector
import flow.bridge.StateFlowSource

/** Emits the purchases the billing client reports. */
class BillingPurchaseWatcher(source: StateFlowSource<BillingPurchase>) : FlowBridgeCollector<BillingPurchase>(source)

/** Emits the orders of the purchases the billing client reports. */
class BillingPurchaseCompletedWatcher(source: StateFlowSource<BillingPurchaseCompleted>) :
    FlowBridgeCollector<BillingPurchaseCompleted>(source)
