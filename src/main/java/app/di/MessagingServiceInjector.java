/*
 * Entry point through which the push service asks the app component for its fields.
 */
package app.di;

import io.selvimex.fonts.messaging.presentation.service.MessagingService;

/**
 * Injects the push service.
 */
public interface MessagingServiceInjector {
    void injectMessagingService(MessagingService messagingService);
}
