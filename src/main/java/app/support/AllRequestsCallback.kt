/*
 * Bridges a Zendesk callback to a suspended coroutine, resuming it with true on success and false
 * on error. The request list itself is ignored.
 */
package app.support

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import zendesk.support.Request

class AllRequestsCallback(private val resultContinuation: Continuation<Boolean>) : ZendeskCallback<List<Request>>() {
    override fun onSuccess(result: List<Request>?) {
        resultContinuation.resume(true)
    }

    override fun onError(error: ErrorResponse?) {
        resultContinuation.resume(false)
    }
}
