package app.collections

/** An emitter of one-off events, as the sync controller names it. */
typealias EventEmitter<T> = flow.FlowEmitter<T>
