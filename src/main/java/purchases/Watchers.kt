package purchases

import app.purchase.LoadState
import flow.bridge.FlowBridgeCollector
import flowstate.StateSource

/** Sets the purchases' load state. */
class PurchasesWatcher(source: StateSource<LoadState>) : FlowBridgeCollector<LoadState>(source)

/** Sets whether a subscription is active. */
class SubscriptionWatcher(source: StateSource<Boolean>) : FlowBridgeCollector<Boolean>(source)

/** Sets whether a trial is active. */
class TrialWatcher(source: StateSource<Boolean>) : FlowBridgeCollector<Boolean>(source)
