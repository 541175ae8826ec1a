// Stand-in for the Zendesk Support SDK's RequestProvider, Request, RequestUpdates and CustomField (the SDK is not served).
package zendesk.support

/**
 * The device's support requests, kept in memory. [requests] plays the help desk's side: a reply
 * raises a request's comment count; the device has read [Request.readCount] of them.
 */
class RequestProvider {
    val requests = mutableListOf<Request>()

    fun getAllRequests(callback: com.zendesk.service.ZendeskCallback<List<Request>>) {
        callback.onSuccess(requests.toList())
    }

    /** Unread comments per request; requests with none are left out. */
    fun getUpdatesForDevice(callback: com.zendesk.service.ZendeskCallback<RequestUpdates>) {
        callback.onSuccess(RequestUpdates(requests.associate { it.id to it.commentCount - it.readCount }.filterValues { it > 0 }))
    }
}

/** One support request and how many of its comments the device has seen. */
class Request(val id: String, var commentCount: Int, var readCount: Int = 0)

/** Unread comment counts by request id. */
class RequestUpdates(val requestUpdates: Map<String, Int>) {
    fun totalUpdates(): Int = requestUpdates.values.sum()
}

/** A ticket field the request is sent with. */
class CustomField(val id: Long, val value: Any) : java.io.Serializable
