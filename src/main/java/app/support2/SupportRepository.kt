package app.support2

import kotlinx.coroutines.flow.Flow

/**
 * Support repository: provides support-related flows and data.
 */
interface SupportRepository {
    /**
     * Get flow of unread support messages count.
     */
    fun observeUnreadCount(): Flow<Int>

    /**
     * Requests a refresh.
     */
    fun refresh()

    /**
     * Get flow of whether support is enabled.
     */
    fun observeEnabled(): Flow<Boolean>

    /**
     * Get the support email address.
     */
    fun getSupportEmail(): String

    /**
     * True when running as a release build; how this is decided is up to implementations.
     */
    fun isReleaseBuild(): Boolean
}
