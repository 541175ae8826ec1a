/*
 * Mirrors the presence listener for the private channel. It forwards each non-null event to the
 * RealtimeEventHandler and keeps an authError flag. The flag becomes true on authentication
 * failure and false once any event arrives, and PusherService reads and resets it.
 */
package com.melvinia.beacon.internal.data.realtime.pusher

import com.melvinia.beacon.internal.data.realtime.RealtimeEventHandler
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import logging.Logger

internal class PusherPrivateChannelEventListener(
    private val realtimeEventHandler: RealtimeEventHandler
) : PrivateChannelEventListener {

    /**
     * PusherService checks this flag to unsubscribe a failed channel before resubscribing.
     */
    var authError = false

    override fun onEvent(event: PusherEvent?) {
        event?.let {
            Logger.debug("private onEvent: ${it.eventName}, ${it.channelName}" )
            realtimeEventHandler.handle(it.eventName, it.data)
            authError = false
        }
    }

    override fun onSubscriptionSucceeded(channelName: String) {
        Logger.debug("private onSubscriptionSucceeded $channelName" )
    }

    override fun onAuthenticationFailure(message: String, e: Exception) {
        Logger.error(e, "private onAuthenticationFailure $message" )
        authError = true
    }

}
