package messaginginteractor

import analytics.AnalyticsRepository

/** What the push service hands its events to. */
class MessagingInteractor(val analyticsRepository: AnalyticsRepository)
