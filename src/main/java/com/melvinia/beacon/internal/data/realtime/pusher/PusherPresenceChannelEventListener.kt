/*
 * Receives presence-channel callbacks from Pusher and forwards the name and data of each non-null
 * event to the RealtimeEventHandler. authError records whether the latest auth outcome was a
 * failure. PusherService reads this flag to drop and resubscribe the channel, and clears it on
 * disconnect.
 */
package com.melvinia.beacon.internal.data.realtime.pusher

import com.melvinia.beacon.internal.data.realtime.RealtimeEventHandler
import com.pusher.client.channel.PresenceChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.User
import logging.Logger

internal class PusherPresenceChannelEventListener(
    private val realtimeEventHandler: RealtimeEventHandler
) : PresenceChannelEventListener {

    /**
     * Set by onAuthenticationFailure and cleared by any received event or by PusherService.
     */
    var authError = false

    override fun onEvent(event: PusherEvent?) {
        event?.let {
            Logger.debug("Presence onEvent: ${it.eventName}, ${it.channelName}" )
            realtimeEventHandler.handle(it.eventName, it.data)
            // An event arriving shows the channel is authorised, so an earlier failure no longer
            // triggers re-auth.
            authError = false
        }
    }

    override fun onAuthenticationFailure(message: String, e: Exception) {
        Logger.error(e, "Presence onAuthenticationFailure $message" )
        authError = true
    }

    /**
     * Member list and join/leave callbacks are ignored; the agent's arrival comes in as an event
     * instead.
     */
    override fun onUsersInformationReceived(channelName: String?, users: MutableSet<User>?) {
        // not handling
    }

    override fun userUnsubscribed(channelName: String?, user: User?) {
        // not handling
    }

    override fun userSubscribed(channelName: String?, user: User?) {
        // not handling
    }

    override fun onSubscriptionSucceeded(channelName: String) {
        Logger.debug("Presence onSubscriptionSucceeded $channelName" )
    }
}
