/*
 * Receives Firebase Cloud Messaging token refreshes and passes each new token to Adjust, logging
 * it before and after. onCreate must inject the interactor from the application's generated
 * component before onNewToken runs, because onNewToken reads the lateinit interactor to reach the
 * analytics repository.
 */
package io.selvimex.fonts.messaging.presentation.service

import analytics.AnalyticsRepositoryImpl
import com.adjust.sdk.Adjust
import com.google.firebase.messaging.FirebaseMessagingService
import app.di.MessagingServiceInjector
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.internal.GeneratedComponentManager
import logcategory.LogCategory
import logging.Logging
import messaginginteractor.MessagingInteractor
import javax.inject.Inject

@AndroidEntryPoint
class MessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var interactor: MessagingInteractor

    override fun onCreate() {
        super.onCreate()
        // Injected from the app-wide component before FCM delivers anything.
        ((application as GeneratedComponentManager<*>).generatedComponent() as MessagingServiceInjector).injectMessagingService(this)
    }

    override fun onNewToken(token: String) {
        val logger = Logging.logger
        // The full token is written to the log under the notifications category.
        logger.log(LogCategory.NOTIFICATIONS, "MessagingInteractor", "push token", false, "token" to token)
        // The cast throws ClassCastException unless the repository is an AnalyticsRepositoryImpl,
        // whose context Adjust receives.
        val repository = interactor.analyticsRepository as AnalyticsRepositoryImpl
        Adjust.setPushToken(token, repository.context)
        logger.log(LogCategory.ANALYTICS, "AnalyticsRepository", "adjust push token", true, "token" to token)
    }
}
