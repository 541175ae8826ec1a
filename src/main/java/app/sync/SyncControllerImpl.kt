package app.sync

import kotlinx.coroutines.flow.FlowCollector as EventEmitter
import fonts.KeyboardFontRepository
import app.keyboard.status.ImeStatus
import app.review.LaunchTracker
import app.preferences.PreferencesRepository

/**
 * Each member delegates to one collaborator. Stopping and starting sync go to different
 * repositories.
 */
class SyncControllerImpl constructor(
    private val refreshFlow: EventEmitter<Unit>,
    private val syncCache: PreferencesRepository,
    private val syncWorker: KeyboardFontRepository,
    private val pendingCounter: ImeStatus,
    private val failedCounter: LaunchTracker
) : SyncController {

    /**
     * Sends a bare Unit signal. Listeners learn only that a refresh was requested.
     */
    override suspend fun emitRefresh() {
        refreshFlow.emit(Unit)
    }

    override fun stopSync() = syncCache.stopSync()

    override fun startSync() = syncWorker.fetchRemoteConfig()

    /**
     * Both counters are read live on every access.
     */
    override val pendingCount
        get() = failedCounter.getCount()

    override val failedCount
        get() = pendingCounter.showCount

}
