/*
 * Serves support data by delegating: unread counts come from the support controller, refresh and
 * email from preferences, and the enabled flag from the subscribed state source.
 */
package app.support2

import flowstate.StateSource
import io.selvimex.android.support.SupportController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import app.preferences.PreferencesRepository

/**
 * Default implementation of [SupportRepository].
 */
class SupportRepositoryImpl(
    private val subscribedState: StateSource<Boolean>,
    private val supportController: SupportController,
    private val preferences: PreferencesRepository
) : SupportRepository {

    /**
     * Collectors receive the current count at once, then each change, and cannot write back.
     */
    override fun observeUnreadCount(): Flow<Int> = supportController.unreadCount.asStateFlow()
    override fun refresh() = preferences.refresh()

    /**
     * Enabled follows the subscribed state directly.
     */
    override fun observeEnabled(): Flow<Boolean> {
        return subscribedState.getState()
    }

    override fun getSupportEmail(): String = preferences.getSupportEmail()

    override fun isReleaseBuild(): Boolean = "release" == "releaseDev"
}
