package io.selvimex.fonts.messaging.presentation.service

import analytics.AnalyticsRepositoryImpl
import com.adjust.sdk.Adjust
import com.google.android.gms.internal.measurement.C1_2
import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.android.AndroidEntryPoint
import logcategory.LogCategory
import logging.Logging
import messaginginteractor.MessagingInteractor
import javax.inject.Inject

@AndroidEntryPoint
class MessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var interactor: MessagingInteractor

    /**
     * Firebase calls this whenever the push token changes, and each new token is forwarded to
     * Adjust.
     */
    override fun onNewToken(token: String) {
        val logger = Logging.logger
        C1_2.z(logger, LogCategory.NOTIFICATIONS, "MessagingInteractor", "push token", false, "token" to token)
        // The cast throws ClassCastException if the injected repository is any other
        // implementation; its context is what Adjust needs.
        val repository = interactor.analyticsRepository as AnalyticsRepositoryImpl
        Adjust.setPushToken(token, repository.context)
        C1_2.z(logger, LogCategory.ANALYTICS, "AnalyticsRepository", "adjust push token", true, "token" to token)
    }
}
