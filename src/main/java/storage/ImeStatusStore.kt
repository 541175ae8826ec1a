package storage

/**
 * The stored keyboard prompt counters that ImeStatusImpl reads and bumps.
 */
interface ImeStatusStore {
    var showCount: Int
    var lastPromptTime: Long
}
