/*
 * Contract for refresh signals, starting and stopping sync, and two counters.
 */
package app.sync

interface SyncController {
    suspend fun emitRefresh()
    val pendingCount: Int
    val failedCount: Int
    fun stopSync()
    fun startSync()
}
