package imeservice

import flow.bridge.FlowBridgeCollector
import flow.bridge.StateFlowSource

/** Emits into the keyboard's reload signal. */
class InputMethodServiceWatcherImpl(source: StateFlowSource<Unit>) : FlowBridgeCollector(source)
