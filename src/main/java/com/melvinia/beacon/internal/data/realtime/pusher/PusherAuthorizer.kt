/*
 * Supplies the Pusher client with channel auth tokens by calling a blocking auth API. authorize
 * checks its inputs, turns the call into an AuthSuccess or an AuthFailure, and then either returns
 * the token or records the channel and throws AuthorizationFailureException. PusherService reads
 * the record through hasAuthErrorOccurred to decide on re-authentication, and clears it with
 * resetAuthErrorFlags on disconnect.
 */
package com.melvinia.beacon.internal.data.realtime.pusher

import com.pusher.client.AuthorizationFailureException
import com.pusher.client.Authorizer
import logging.Logger
import realtimeauth.AuthFailure
import realtimeauth.AuthSuccess
import realtimeauth.RealtimeAuthBlockingUseCase

internal class PusherAuthorizer(
    private val realtimeAuthBlockingUseCase: RealtimeAuthBlockingUseCase
) : Authorizer {

    // channels whose auth token could not be retrieved
    private val authErrors = mutableListOf<String>()

    private fun addAuthErrorFlagIfNeeded(channelName: String?) {

        // Null or empty names are not recorded, so a failure caused by a missing channel name
        // never makes hasAuthErrorOccurred true; the !! below cannot throw because null is
        // excluded here.
        val shouldTellPusherToRetry = !channelName.isNullOrEmpty()

        if (shouldTellPusherToRetry) {
            Logger.info("failed to get authToken for $channelName")
            // A channel that fails twice is added twice; this is harmless because the list is only
            // checked for emptiness.
            authErrors.add(channelName!!)
        }

    }

    @Throws(com.pusher.client.AuthorizationFailureException::class)
    override fun authorize(channelName: String?, socketId: String?): String? {

        // The inputs are checked before any network call, and any Throwable from the API or from
        // token extraction becomes an AuthFailure, so Pusher only ever sees
        // AuthorizationFailureException from this method.
        val result = when {
            channelName.isNullOrEmpty() ->
                AuthFailure("Pusher Auth API not called: \"channelName\" is empty/null")
            socketId.isNullOrEmpty() ->
                AuthFailure("Pusher Auth API not called: \"socketId\" is empty/null")
            else -> try {
                AuthSuccess(
                    RealtimeAuthBlockingUseCase.extractAuthToken(
                        realtimeAuthBlockingUseCase.api.pusherAuth(socketId, channelName)
                    )
                )
            } catch (e: Throwable) {
                AuthFailure("Failed to retrieve Authentication token from Northwind API: ${e.message}")
            }
        }

        return when (result) {
            is AuthSuccess -> {
                result.token
            }
            is AuthFailure -> {
                addAuthErrorFlagIfNeeded(channelName = channelName)
                throw AuthorizationFailureException(result.message)
            }
        }
    }

    fun hasAuthErrorOccurred() = authErrors.isNotEmpty()

    fun resetAuthErrorFlags() = authErrors.clear()

}
