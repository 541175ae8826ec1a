package app.sync

/**
 * The purchase sync the keyboard asks for; selnodex.callbacks.SelnodexService provides it.
 */
interface SyncService {
    suspend fun syncPurchases()
}
