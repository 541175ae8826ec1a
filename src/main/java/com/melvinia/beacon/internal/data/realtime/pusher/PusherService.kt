/*
 * Manages one Pusher connection for a chat. Each transition to CONNECTED reads the cached chat
 * envelope on a background coroutine, stores its presence and private channel names and subscribes
 * both, which makes Pusher call PusherAuthorizer. Auth failures are recorded in the authorizer and
 * in both listeners. refreshConnectionIfNeeded reads these flags to resubscribe or reconnect, and
 * disconnect clears them along with the channel names. Typing notifications are throttled and
 * triggered on the presence channel.
 */
package com.melvinia.beacon.internal.data.realtime.pusher

import Lg.a0_2
import Lg.z_2
import com.melvinia.beacon.internal.data.local.db.ChatEnvelopeDB
import com.melvinia.beacon.internal.data.realtime.EventType
import com.melvinia.beacon.internal.data.realtime.RealTimeEventUserWrapper
import com.melvinia.beacon.internal.data.realtime.RealTimeEventWithUserApiWrapper
import com.melvinia.beacon.internal.data.remote.chat.UserApi
import com.pusher.client.Pusher
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import json.JsonParserProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import parsing.JsonParserFactory
import repository.ChatRepository
import source.DataSource
import throttle.TriggerThrottler

internal class PusherService(
    private val chatRepository: ChatRepository,
    private val presenceListener: PusherPresenceChannelEventListener,
    private val privateListener: PusherPrivateChannelEventListener,
    private val pusherAuthorizer: PusherAuthorizer,
    private val pusher: Pusher,
    parser: JsonParserProvider,
    ioContext: CoroutineContext = Dispatchers.IO,
    job: a0_2 = z_2.c(),
    private val triggerThrottler: TriggerThrottler = TriggerThrottler(100L)
) {
    private val realTimeUserParser =
        JsonParserFactory.create(RealTimeEventWithUserApiWrapper::class.java)

    // Logs exceptions thrown by coroutines launched in backgroundScope
    private val logExceptionHandler = CoroutineExceptionHandler { _, exception ->
        Logger.error(exception,"PusherService CoroutineExceptionHandler Caught $exception")
    }

    /**
     * Uncaught exceptions from coroutines launched here go to logExceptionHandler and are only
     * logged.
     */
    private val backgroundScope = CoroutineScope(
        ioContext + logExceptionHandler + job
    )

    /**
     * Empty means that no envelope has been loaded since construction or since the last
     * disconnect; isPresenceChannelsReady relies on this.
     */
    internal var presenceChannelName: String = ""
    private var privateChannelName: String = ""

    /**
     * These event names are bound when the private channel is subscribed; only they reach
     * privateListener.
     */
    private val privateChatEvents = arrayOf(
        EventType.MESSAGE_ADDED.toString(),
        EventType.MESSAGE_UPDATED.toString(),
        EventType.EVENT_ADDED.toString(),
        EventType.CHAT_ENDED.toString(),
        EventType.CUSTOMER_INACTIVE.toString()
    )

    /**
     * These are bound to the presence channel; the typing events sent by sendUserTyping are among
     * them.
     */
    private val presenceChatEvents = arrayOf(
        EventType.AGENT_JOINED.toString(),
        EventType.USER_TYPING.toString(),
        EventType.USER_STOPPED_TYPING.toString()
    )

    private val connectionEventListener: ConnectionEventListener =
        object : ConnectionEventListener {

            override fun onConnectionStateChange(connectionStateChange: ConnectionStateChange) {
                Logger.debug("State changed to ${connectionStateChange.currentState} from ${connectionStateChange.previousState}")

                // Only CONNECTED acts, and reconnects pass through here too, so the channels are
                // subscribed again after every connect.
                when (connectionStateChange.currentState) {
                    ConnectionState.CONNECTED -> onConnected()
                    ConnectionState.DISCONNECTED -> Logger.debug("Pusher Disconnected")
                    else -> Logger.debug("Pusher IN_FLIGHT")
                }
            }

            override fun onError(message: String?, code: String?, e: Exception?) {
                Logger.warn(e,"There was a problem connecting! $code : $message")
            }

        }

    private fun isConnected() = pusher.connection.state == ConnectionState.CONNECTED

    // enters here on connect, reconnect
    private fun onConnected() {
        Logger.info("Pusher Connected. Next: authenticate and subscribe to private and presence channels" )
        requestAuthTokensAndSubscribe()
    }

    // Loads the cached chat envelope and subscribes to its presence and private channels,
    // which makes the Pusher client request the channel auth tokens
    private fun requestAuthTokensAndSubscribe() {
        backgroundScope.launch {
            // With no cached envelope nothing is subscribed and the channel names keep their
            // previous values.
            val chatEnvelope: ChatEnvelopeDB? = chatRepository.getChatEnvelope(DataSource.CACHE)

            chatEnvelope?.let {
                presenceChannelName = it.pusherPresence
                privateChannelName = it.pusherPrivate
                subscribeToPresenceChannel(presenceChannelName)
                subscribeToPrivateChannel(privateChannelName)
            }
        }
    }

    private fun resetAuthAndListenerErrors() {
        pusherAuthorizer.resetAuthErrorFlags()
        presenceListener.authError = false
        privateListener.authError = false
    }

    private fun subscribeToPresenceChannel(channelName: String) {
        // A channel the client already knows is only logged, so repeated connects never subscribe
        // it twice. One whose auth failed is dropped first, so subscribing asks for auth again.
        if (presenceListener.authError) pusher.getPresenceChannel(channelName)?.let { pusher.unsubscribe(channelName) }
        // A channel the client still knows is only logged, so this only subscribes a channel that
        // is new or was just dropped.
        pusher.getPresenceChannel(channelName)?.let {
            Logger.debug("presenceChannel $channelName isSubscribed? ${it.isSubscribed}")
        } ?: pusher.subscribePresence(
            channelName,
            presenceListener,
            *presenceChatEvents
        )
    }

    private fun subscribeToPrivateChannel(channelName: String) {
        // Same drop-then-resubscribe rule as the presence channel, driven by
        // privateListener.authError.
        if (privateListener.authError) pusher.getPrivateChannel(channelName)?.let { pusher.unsubscribe(channelName) }
        pusher.getPrivateChannel(channelName)?.let {
            Logger.debug("privateChannel $channelName isSubscribed? ${it.isSubscribed}")
        } ?: pusher.subscribePrivate(
            channelName,
            privateListener,
            *privateChatEvents
        )
    }

    fun connect() {
        // ConnectionState.ALL makes the listener receive every state change, not only CONNECTED.
        pusher.connect(connectionEventListener, ConnectionState.ALL)
    }

    // Disconnect & reset all state
    fun disconnect() {
        // The names are cleared so isPresenceChannelsReady reports false until the next connect
        // loads the envelope again.
        pusher.disconnect()
        presenceChannelName = ""
        privateChannelName = ""
        resetAuthAndListenerErrors()
    }

    /**
     * Ready needs all four conditions: a stored name, a channel known to the client, a completed
     * subscription and a CONNECTED socket.
     */
    fun isPresenceChannelsReady() = presenceChannelName.isNotEmpty() &&
            pusher.getPresenceChannel(presenceChannelName) != null &&
            pusher.getPresenceChannel(presenceChannelName).isSubscribed &&
            isConnected()

    internal fun refreshConnectionIfNeeded() {
        val shouldReAuth =
            pusherAuthorizer.hasAuthErrorOccurred() ||
                    presenceListener.authError ||
                    privateListener.authError

        // The flags are not cleared here. The listener flags clear when an event arrives, and the
        // authorizer's list clears only on disconnect, so later calls re-auth again until that
        // happens.
        if (shouldReAuth) {
            Logger.debug("Re-Auth Pusher due to auth error")
            when {
                // While connected, resubscribing is enough because the subscribe helpers drop
                // failed channels first; otherwise connect leads to onConnected, which subscribes.
                isConnected() -> requestAuthTokensAndSubscribe()
                else -> connect()
            }
        }
    }

    fun sendUserTyping(customer: UserApi, isTyping: Boolean) {

        // only trigger when no event was sent yet or the throttle interval has passed
        val currentTimeMillis = System.currentTimeMillis()
        val lastTriggerMillis = triggerThrottler.lastTriggerMillis
        // With the default 100 ms interval, a last trigger at 1000 and a current time of 1050
        // gives 50, which is not over 100, so the event is skipped; at 1101 it is sent. A
        // stop-typing event within the interval is dropped as well.
        if (lastTriggerMillis == 0L || currentTimeMillis - lastTriggerMillis > triggerThrottler.intervalMillis) {
            // The timestamp is stored before the send, so the throttle counts an attempt even if
            // the trigger fails.
            triggerThrottler.lastTriggerMillis = currentTimeMillis

            val presenceChannel = pusher.getPresenceChannel(presenceChannelName)

            val jsonString = realTimeUserParser.serialize(
                RealTimeEventWithUserApiWrapper(RealTimeEventUserWrapper(customer))
            )

            val eventName = when (isTyping) {
                true -> EventType.USER_TYPING.eventName
                else -> EventType.USER_STOPPED_TYPING.eventName
            }

            // Sends the typing state as a client event on the presence channel, using the name set
            // in presenceChannelName.
            presenceChannel.trigger(eventName, jsonString)
        }

    }

}
