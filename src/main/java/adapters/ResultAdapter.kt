/*
 * Binds a collector to a source of Unit state by passing it to FlowBridgeCollector.
 */
package adapters

import flow.bridge.FlowBridgeCollector
import flow.bridge.StateFlowSource

class ResultAdapter(source: StateFlowSource<Unit>) : FlowBridgeCollector(source)
