package adapters

import flow.bridge.FlowBridgeCollector
import flow.bridge.StateFlowSource

class InputMethodStateWatcherImpl(source: StateFlowSource<Unit>) : FlowBridgeCollector(source)
