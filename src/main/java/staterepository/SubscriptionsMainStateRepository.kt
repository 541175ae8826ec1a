package staterepository

import android.content.Context
import statestore.SubscriptionsMainState
import statestore.SubscriptionsMainStateStore

/** Reads and changes the paywall's state kept in its store. */
interface SubscriptionsMainStateRepository {
    val state: SubscriptionsMainState

    fun update(change: (SubscriptionsMainState) -> SubscriptionsMainState)
}

/** The DI hands in the app context too; the state needs nothing from it. */
class SubscriptionsMainStateRepositoryImpl(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val store: SubscriptionsMainStateStore,
) : SubscriptionsMainStateRepository {
    override val state get() = store.state

    override fun update(change: (SubscriptionsMainState) -> SubscriptionsMainState) {
        store.state = change(store.state)
    }
}
