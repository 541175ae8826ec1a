/*
 * Forwards each member to one dependency: refresh to a flow collector, stop to preferences, start
 * to the remote-config fetch, and the counters to the launch tracker and IME status.
 */
package app.sync

import kotlinx.coroutines.flow.FlowCollector
import fonts.KeyboardFontRepository
import app.keyboard.status.ImeStatus
import app.review.LaunchTracker
import app.preferences.PreferencesRepository

class SyncControllerImpl constructor(
    private val refreshFlow: FlowCollector<Unit>,
    private val preferences: PreferencesRepository,
    private val keyboardFontRepository: KeyboardFontRepository,
    private val imeStatus: ImeStatus,
    private val launchTracker: LaunchTracker
) : SyncController {

    override suspend fun emitRefresh() {
        refreshFlow.emit(Unit)
    }

    override fun stopSync() = preferences.stopSync()

    override fun startSync() = keyboardFontRepository.fetchRemoteConfig()

    /**
     * Both counters are read anew on each access.
     */
    override val pendingCount
        get() = launchTracker.getCount()

    override val failedCount
        get() = imeStatus.showCount

}
