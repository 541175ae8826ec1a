package purchases

import app.purchase.LoadState
import flow.bridge.FlowBridgeCollector
import flowstate.StateSource

/** Writes the paywall load state into its store. */
class PurchasesWatcher(source: StateSource<LoadState>) : FlowBridgeCollector(source)

/** Writes whether a subscription is active into its store. */
class SubscriptionWatcher(source: StateSource<Boolean>) : FlowBridgeCollector(source)

/** Writes whether the trial is active into its store. */
class TrialWatcher(source: StateSource<Boolean>) : FlowBridgeCollector(source)
