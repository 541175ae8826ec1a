/*
 * Turns raw realtime chat events into state changes, chat-bot messages and use-case calls. The
 * public handle method parses each event and hands it to a private handler by event type. Handlers
 * that carry a chat id act only when that id matches the current chat in the datastore. Each
 * handler launches its work on one background scope and returns at once, so a failure is logged
 * rather than passed back to the caller.
 */
package com.melvinia.beacon.internal.data.realtime

import chatdata.ChatDatastore
import chatdata.ChatRepository
import chatstate.ChatEndReason
import chatstate.ChatRequiredField
import chatstate.ChatState
import chatstate.ChatStateEvent
import chatstate.HelpBot
import chatusecases.StartChatUseCase
import com.melvinia.beacon.internal.data.extensions.getStringOrEmpty
import com.melvinia.beacon.internal.data.local.db.UserDB
import com.melvinia.beacon.internal.data.remote.chat.UserApi
import com.melvinia.beacon.internal.presentation.extensions.formatName
import com.melvinia.beacon.ui.R
import logging.Logger
import realtimeusecases.AgentTypingUseCase
import realtimeusecases.MessageAddedUseCase
import realtimeusecases.MessageUpdatedUseCase

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * All state changes go through the injected chat state, bot, repository and use cases; the class
 * itself keeps only its coroutine scope.
 */
internal class RealtimeEventHandler(
    private val chatRepository: ChatRepository,
    private val parser: RealtimeEventParser,
    private val chatState: ChatState,
    private val helpBot: HelpBot,
    private val agentTypingUseCase: AgentTypingUseCase,
    private val messageAddedUseCase: MessageAddedUseCase,
    private val messageUpdatedUseCase: MessageUpdatedUseCase,
    private val chatDatastore: ChatDatastore,
    private val startChatUseCase: StartChatUseCase,
    ioContext: CoroutineContext = Dispatchers.IO
) {

    /**
     * Because this is a supervisor job, one failed handler coroutine does not cancel the scope or
     * the other handlers already running.
     */
    private val job: Job = SupervisorJob()
    /**
     * Reports any uncaught exception from the launched coroutines through the logger.
     */
    private val logExceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            Logger.error(
                throwable,
                " RealtimeEventHandler CoroutineExceptionHandler Caught ${throwable.message}"
            )
        }

    /**
     * Runs every launch on the given context (IO by default), under the shared supervisor job and
     * the logging handler.
     */
    private val backgroundScope = CoroutineScope(ioContext + job + logExceptionHandler)

    private fun handleAgentAdded(agent: UserApi) {
        backgroundScope.launch {
            Logger.info("Agent added $agent")
            startChatUseCase.execute(agent)
        }
    }

    private fun handleAgentLeftChat(chatId: String) {
        // Events for any chat other than the current one are dropped without a log.
        if (chatDatastore.currentChatId() == chatId) {
            backgroundScope.launch {
                val user: UserDB? = chatRepository.getUser()
                Logger.debug("Agent left $user")
                // If no user is stored, the name is empty and the message is built with a blank
                // name.
                val agentName = user?.displayName.orEmpty()

                // Passes the resource id, the configured text and a built-in fallback, each with
                // the agent name filled in, to the resource provider.
                val chatBotMessage = helpBot.resourceProvider.getMessage(
                    R.string.hs_beacon_chat_bot_agent_disconnected_message,
                    helpBot.resourceProvider.config.chatbotAgentDisconnectedMessage.formatName(agentName),
                    "{{ name }} has disconnected from the chat. It’s possible they lost their internet connection, so I’m looking for someone else to take over. Sorry for the delay!".formatName(agentName)
                )

                // The bot message goes out first. Then the chat is marked as waiting for an agent,
                // and REFRESH is emitted last so observers see the new required field.
                helpBot.sendMessage(chatBotMessage)
                chatState.sink.setRequiredField(ChatRequiredField.AWAITING_AGENT)
                chatState.events.emit(
                    ChatStateEvent.REFRESH
                )
            }
        }
    }

    private fun handleAgentTyping(isNote: Boolean) {
        // Typing events on notes are ignored, so note activity never shows a typing indicator.
        if (!isNote) {
            backgroundScope.launch {
                agentTypingUseCase.execute(true)
            }
        }
    }

    private fun handleAgentTypingStopped(isNote: Boolean) {
        if (!isNote) {
            backgroundScope.launch {
                agentTypingUseCase.execute(false)
            }
        }
    }

    private fun handleChatEnded(realtimeEventData: RealtimeEventData.EndChat) {
        val chatId = realtimeEventData.chatId

        // Only a chat that had started keeps the reason sent with the event; any other ends as stale.
        fun getReason(): ChatEndReason {
            // The stored state name defaults to "IDLE" when no value is saved. valueOf throws if
            // the stored string is not a constant of the enum. Since this runs inside the launched
            // coroutine, such an error reaches the logging handler.
            val chatRequiredField = ChatRequiredField.valueOf(
                chatState.sink.prefs.getStringOrEmpty(
                    "com.melvinia.beacon.CHAT_STATE",
                    "IDLE"
                )
            )

            return when (chatRequiredField) {
                ChatRequiredField.STARTED -> realtimeEventData.reason
                else -> ChatEndReason.STALE_UNASSIGNED
            }
        }

        // The reason is worked out inside the coroutine, so the saved state is read when the job
        // runs, not when the event arrives.
        if (chatDatastore.currentChatId() == chatId) {
            backgroundScope.launch {
                chatState.endChat(getReason())
            }
        }
    }

    private fun handleInactivityCustomer() {
        // Unlike the other chat handlers, this one does not check the chat id, so the prompt is
        // sent for any inactivity event.
        backgroundScope.launch {
            val chatbotInactivityPrompt = helpBot.resourceProvider.getMessage(
                R.string.hs_beacon_chat_bot_inactivity_prompt,
                helpBot.resourceProvider.config.chatbotInactivityPrompt,
                "Since the chat has gone idle, I'll end this chat in a few minutes."
            )
            helpBot.sendMessage(chatbotInactivityPrompt)
        }
    }

    private fun handleMessageUpdated(
        eventId: String,
        chatId: String
    ) {
        if (chatDatastore.currentChatId() == chatId) {
            backgroundScope.launch {
                // Calls the use case's repository directly, with the event id only.
                messageUpdatedUseCase.repository.update(eventId)
            }
        }
    }

    private fun handleMessagedAdded(
        eventId: String,
        chatId: String
    ) {
        if (chatDatastore.currentChatId() == chatId) {
            backgroundScope.launch {
                messageAddedUseCase.execute(eventId)
            }
        }
    }

    fun handle(
        eventName: String,
        data: String
    ) {
        // With the default IO context, coroutines launched for events that arrive one after
        // another may run at the same time, so they can finish in any order.
        when (val event = parser.parse(eventName, data)) {
            is RealtimeEventData.AddMessage ->
                handleMessagedAdded(event.eventId, event.chatId)
            is RealtimeEventData.UpdateMessage ->
                handleMessageUpdated(event.eventId, event.chatId)
            is RealtimeEventData.InactivityCustomer ->
                handleInactivityCustomer()
            is RealtimeEventData.AgentJoined ->
                handleAgentAdded(event.agent)
            is RealtimeEventData.EndChat ->
                handleChatEnded(event)
            is RealtimeEventData.AgentLeft ->
                handleAgentLeftChat(event.chatId)
            is RealtimeEventData.AgentTyping ->
                handleAgentTyping(event.isNote)
            is RealtimeEventData.AgentTypingStopped ->
                handleAgentTypingStopped(event.isNote)
            else ->
                Logger.warning("Ignoring realtime Event $event")
        }
    }
}
