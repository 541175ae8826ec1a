package statestore

/** What the paywall was opened with, and the product chosen on it. */
data class SubscriptionsMainState(
    val modal: Boolean = false,
    val debug: Boolean = false,
    val placement: String = "",
    val selectedId: String? = null,
)

/** Holds the paywall's state for as long as its view model lives. */
interface SubscriptionsMainStateStore {
    var state: SubscriptionsMainState
}

class SubscriptionsMainStateStoreImpl : SubscriptionsMainStateStore {
    override var state = SubscriptionsMainState()
}
