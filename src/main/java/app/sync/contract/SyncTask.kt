package app.sync.contract

/**
 * Keeps a token: getToken reads the one kept (empty if none), and sync, a suspending call, fetches
 * a new one.
 */
interface SyncTask {
    fun getToken(): String

    suspend fun sync()
}
