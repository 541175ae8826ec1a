package billingrepository

import android.app.Activity
import app.purchase.LoadState
import app.result.PurchaseResult
import app.subscriptions.MelraLiaItem
import kotlinx.coroutines.flow.Flow

/** The paywall's purchases: its products, the chosen one, buying and restoring, and where it closes to. */
interface BillingRepository {
    /** The placement the paywall was opened from, as analytics names it. */
    val entryPoint: String
    val updateState: LoadState
    val items: List<MelraLiaItem>

    fun setModal(modal: Boolean)
    fun setDebug(debug: Boolean)
    fun setPlacement(placement: String)

    fun trackClick(name: String)
    fun logEvent(name: String)

    fun startBilling()
    suspend fun loadPurchases(force: Boolean)
    fun purchasesState(): Flow<LoadState>
    fun subscriptionState(): Flow<Boolean>
    fun isSubscribed(): Boolean

    fun getSelectedId(): String?
    fun select(id: String)
    fun getItems(reload: Boolean): List<MelraLiaItem>
    fun purchases(reload: Boolean): List<MelraLiaItem> = getItems(reload)

    suspend fun purchase(activity: Activity): PurchaseResult<Unit>
    suspend fun restore(): PurchaseResult<Unit>

    /** Closing goes back to the screen that opened the paywall. */
    fun isBackFlow(): Boolean
    /** Closing goes to the how-to, as the keyboard is not yet enabled and chosen. */
    fun isHowToFlow(): Boolean
}
