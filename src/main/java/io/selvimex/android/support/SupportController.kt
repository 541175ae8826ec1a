package io.selvimex.android.support

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.support.SupportUpdatesController

class SupportController(

) : DefaultLifecycleObserver {

    var updateChecker: SupportUpdatesController? = null
    var latestVersion: String? = null
    var currentVersion: String? = null

    /** The product name sent with a support request; left out when null. */
    var productName: String? = null

    /** The user id sent with a support request; left out when null. */
    var userId: String? = null
    /**
     * SupervisorJob keeps one failed check from cancelling the other coroutines in this scope.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** The unread support count, written by the checker. */
    var unreadCount = MutableStateFlow(0)

    // Stops the checker's running updates request
    override fun onPause(owner: LifecycleOwner) {
        updateChecker?.let {
            // The request is cancelled and its reference cleared so a paused screen keeps nothing
            // running; onResume launches another check.
            it.updatesJob?.cancel(null)
            it.updatesJob = null
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        scope.launch {
            getUpdates(false)
        }
    }

    // Number of updates, 0 without a checker or after 30 seconds without an answer
    suspend fun getUpdates(force: Boolean): Int = withTimeoutOrNull(30_000) {
        updateChecker?.getUpdatesCount(force)
    } ?: 0

}
