/*
 * Polls Zendesk for the number of support request updates and publishes the count to a shared
 * MutableStateFlow. getUpdatesCount turns the callback APIs into suspend calls and can load all
 * requests first. start launches a loop on an IO scope that checks once without the full load,
 * once with it, and then every minute.
 */
package app.support

import app.coroutines.createScope
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import zendesk.support.RequestProvider
import zendesk.support.RequestUpdates

class SupportUpdatesController(
    private val requestProvider: RequestProvider,
    private val updatesChannel: MutableStateFlow<Int>,
) {
    private val scope = createScope(Dispatchers.IO)
    var updatesJob: Job? = null

    suspend fun getUpdatesCount(needAllRequest: Boolean): Int {
        if (needAllRequest) {
            // The boolean result is discarded; this call only makes the caller wait until loading
            // all requests has finished or failed.
            suspendCoroutine<Boolean> { continuation ->
                requestProvider.getAllRequests(AllRequestsCallback(continuation))
            }
        }

        return suspendCoroutine { continuation ->
            requestProvider.getUpdatesForDevice(UpdatesCallback(this, continuation))
        }
    }

    fun start() {
        scope.launch {
            getUpdatesCount(false)
            getUpdatesCount(true)
            // Poll for new updates once a minute
            while (true) {
                delay(60_000)
                getUpdatesCount(true)
            }
        }
    }

    class UpdatesCallback(
        private val controller: SupportUpdatesController,
        private val continuation: Continuation<Int>,
    ) : ZendeskCallback<RequestUpdates>() {
        /**
         * An error counts as zero updates, so the suspended caller still resumes.
         */
        override fun onError(error: ErrorResponse) {
            continuation.resume(0)
        }

        override fun onSuccess(result: RequestUpdates?) {
            val updates = result?.totalUpdates() ?: 0
            // The flow value is set in a coroutine on the controller's scope, while the count goes
            // back to the suspended caller right away.
            controller.scope.launch {
                controller.updatesChannel.value = updates
            }
            continuation.resume(updates)
        }
    }
}
