package app.sync.contract

/**
 * A named unit of work; run is a suspending call.
 */
interface SyncTask {
    val name: String

    suspend fun run()
}
