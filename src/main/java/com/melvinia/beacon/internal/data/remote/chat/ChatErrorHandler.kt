/*
 * Maps chat failures onto ChatState and HelpBot actions. During creation a 401 asks for an email
 * and ends the chat, other API errors and IOExceptions get a generic help bot message, and
 * anything else goes to the caller's callback. Elsewhere a 404 ends the chat as AGENT_END_CHAT;
 * handleError posts the bot message for other API or IO errors, while handleChatMissingOrIgnore
 * only logs them and returns false.
 */
package com.melvinia.beacon.internal.data.remote.chat

import chat.ChatEndReason
import chat.ChatRequiredField
import chat.ChatState
import chat.ChatStatus
import chat.HelpBot
import com.melvinia.beacon.ui.R
import java.io.IOException
import sink.ChatStateSink

internal class ChatErrorHandler(
    private val chatState: ChatState,
    private val helpBot: HelpBot
) {
    /**
     * getString receives the string resource, the settings message and a fixed English fallback;
     * its result is sent as a bot message.
     */
    private suspend fun handleGeneralErrorWithHelpBot() {
        val genericError = helpBot.resourceProvider.settings.chatbotGenericErrorMessage
        val fallbackError =
            "Something went wrong sending your message, please try again in a few minutes."

        val errorMessage = helpBot.resourceProvider.getString(
            R.string.hs_beacon_chat_bot_generic_error,
            genericError,
            fallbackError
        )

        helpBot.sendMessage(errorMessage)
    }

    suspend fun handleChatCreationError(
        exception: Throwable,
        unrecoverableErrorAction: (Throwable) -> Unit
    ) {
        if (exception is ChatApiThrowable) {
            // The sink must be a ChatStateSink, or this cast throws.
            if (exception.isUnauthorized) {
                (chatState.sink as ChatStateSink).requireField(ChatRequiredField.MISSING_EMAIL)
                chatState.status.set(ChatStatus.ENDED)
            } else {
                handleGeneralErrorWithHelpBot()
            }
        } else if (exception is IOException) {
            handleGeneralErrorWithHelpBot()
        } else {
            unrecoverableErrorAction.invoke(exception)
        }
    }

    fun handleChatMissingOrIgnore(exception: Throwable): Boolean {
        return if (exception is ChatApiThrowable && exception.isMissing) {
            chatState.endChat(ChatEndReason.AGENT_END_CHAT)
            true
        } else {
            // For a ChatApiThrowable the message here is null, since it is built without one.
            ii.a_2.a.t(exception, "Ignored Error ${exception.message}")
            false
        }
    }

    suspend fun handleError(exception: Throwable) {
        if (exception is ChatApiThrowable) {
            if (!exception.isMissing) {
                handleGeneralErrorWithHelpBot()
            } else {
                chatState.endChat(ChatEndReason.AGENT_END_CHAT)
            }
        } else if (exception is IOException) {
            // Any other throwable falls through with no action and no log.
            handleGeneralErrorWithHelpBot()
        }
    }
}
