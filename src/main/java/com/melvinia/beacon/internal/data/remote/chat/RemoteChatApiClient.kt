/*
 * Wraps the chat HTTP service: each method builds headers and bodies, calls chatApiService and
 * passes the response through getOrThrow before returning its payload. Most chat calls take a
 * bearer header from a token in chatDatastore preferences and use chatDatastore.sessionId() as the
 * chat id. The agent lookup instead uses credentials from BeaconDatastore. Event history is
 * fetched page by page into one shared list, and pusherAuth is the one blocking call.
 */
package com.melvinia.beacon.internal.data.remote.chat

import chatdatastore.ChatDatastore
import datastore.BeaconDatastore
import attachment.AttachmentHelper
import okhttp3.MultipartBody
import com.melvinia.beacon.internal.data.extensions.getStringOrEmpty
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.internal.domain.model.TimelineEvent
import java.io.FileNotFoundException
import java.io.IOException

internal class RemoteChatApiClient(
    private val datastore: BeaconDatastore,
    private val chatApiService: ChatApiService,
    private val chatDatastore: ChatDatastore,
    private val attachmentHelper: AttachmentHelper
) : ChatApiClient {

    /**
     * Rebuilt on every request, so a token stored after this client is created is used by all
     * later calls.
     */
    private fun createChatAuthHeader() =
        "Bearer ${chatDatastore.preferences.getStringOrEmpty("com.melvinia.beacon.CHAT_TOKEN")}"

    /**
     * Null socket or channel values become empty form fields instead of failing; the channel goes
     * under the indexed key channel_name[0].
     */
    private fun createRealtimeAuthRequestBody(socketId: String?, channelName: String?) =
        MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("socket_id", socketId.orEmpty())
            .addFormDataPart("channel_name[0]", channelName.orEmpty())
            .build()

    @Throws(FileNotFoundException::class)
    override suspend fun addAttachment(
        chatId: String?,
        attachmentApi: ChatAttachmentApi
    ): ChatEventApi {
        // Without a local uri the method fails before any network request is made.
        val uri = attachmentApi.localUri ?: throw FileNotFoundException()
        return chatApiService.addAttachments(
            createChatAuthHeader(),
            chatId,
            attachmentHelper.createPart(uri, attachmentApi.name, "attachments[]")
        ).getOrThrow()
    }

    override suspend fun addMessage(
        chatId: String?,
        messageId: String,
        message: String,
        attachments: List<ChatAttachmentApi>?
    ): ChatEnvelopeApi {
        // The same messageId goes both in the request path and in the body.
        return chatApiService.addMessage(
            createChatAuthHeader(),
            chatId,
            messageId,
            AddMessageRequestBodyApi(
                messageId,
                message,
                attachments
            )
        ).getOrThrow()
    }

    override suspend fun endChat(): ChatEnvelopeApi {
        return chatApiService.endChat(createChatAuthHeader(), chatDatastore.sessionId())
            .getOrThrow()
    }

    /**
     * Starts from page 1 with a new list, so repeated calls never share results.
     */
    override suspend fun getAllChatEvents() = getChatEventsWithPagination(FIRST_PAGE, mutableListOf())

    override suspend fun getAvailableAgents(): List<BeaconAgent> {
        // Unlike the other calls, this one authenticates with BeaconDatastore's access token and
        // visitor id, not the chat bearer token.
        return chatApiService.availableAgents(datastore.accessToken(), datastore.visitorId())
            .getOrThrow().agents
    }

    override suspend fun getChat(chatId: String): ChatEnvelopeApi {
        return chatApiService.getChat(createChatAuthHeader(), chatId).getOrThrow()
    }

    override suspend fun getChatEvent(eventId: String?): ChatEventApi {
        return chatApiService.getChatEvent(
            createChatAuthHeader(),
            chatDatastore.sessionId(),
            eventId
        ).getOrThrow()
    }

    override suspend fun getMessageEventCount(): Long {
        // The count is looked up in the results map under the session id; if that key is absent
        // the result is 0.
        return chatApiService.getCount(createChatAuthHeader(), chatDatastore.sessionId())
            .getOrThrow()
            .results[chatDatastore.sessionId()] ?: 0
    }

    @Throws(ChatApiThrowable::class, IOException::class)
    override fun pusherAuth(socketId: String?, channelName: String?): Map<String?, RealtimeChannelApi?>? {
        // execute() runs the request synchronously on the calling thread, which is why this method
        // is not suspend.
        return chatApiService.pusherAuth(
            createChatAuthHeader(),
            createRealtimeAuthRequestBody(socketId, channelName)
        ).execute().getOrThrow()
    }

    override suspend fun rateChat(rating: Int, comments: String?) {
        // Null comments are sent as blank text so the rating body always has a comments value.
        chatApiService.rateChat(
            createChatAuthHeader(),
            chatDatastore.sessionId(),
            ChatRatingRequestBodyApi(comments ?: "", rating)
        ).getOrThrow()
    }

    override suspend fun sendBeaconClosedEvent(): UserApi {
        return chatApiService.sendBeaconClosedEvent(
            createChatAuthHeader(),
            chatDatastore.sessionId()
        ).getOrThrow()
    }

    @Throws(ChatApiThrowable::class)
    override suspend fun startChat(
        chatId: String,
        firstMessage: String,
        events: List<TimelineEvent>,
        deviceId: String,
        sessionAttributes: Map<String, String?>?
    ): ChatEnvelopeApi {
        return chatApiService.startChat(
            createChatAuthHeader(),
            chatId,
            StartChatRequestBodyApi(
                firstMessage,
                TimelineEvent.convertTimelineEventListForApi(events),
                emptyList(),
                deviceId = deviceId,
                sessionAttributes = sessionAttributes
            )
        ).getOrThrow()
    }

    companion object {
        private const val FIRST_PAGE = 1
    }

    // Keeps requesting the next page until the API reports no more results.
    private suspend fun getChatEventsWithPagination(
        page: Int,
        totalResults: MutableList<ChatEventApi>
    ): List<ChatEventApi> {
        return chatApiService.getChatEvents(
            createChatAuthHeader(),
            chatDatastore.sessionId(),
            page
        ).getOrThrow().let {
            // Every recursive call appends to the same list, so earlier pages are kept.
            totalResults.addAll(it.results)
            // The next page number comes from the response, not the parameter. For example, page 1
            // with hasMore true leads to a request for page 2; if that reports false, the list
            // holds both pages after two requests.
            if (it.pagination.hasMore) {
                getChatEventsWithPagination(
                    it.pagination.page + 1,
                    totalResults
                )
            } else {
                totalResults
            }
        }
    }
}
