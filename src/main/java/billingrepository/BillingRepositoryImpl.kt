package billingrepository

import analytics.AnalyticsTracker
import android.app.Activity
import app.device.DeviceIdProvider
import app.keyboard.status.ImeStatus
import app.mapping.EntityMapper
import app.purchase.LoadState
import app.purchase.PurchaseProduct
import app.result.PurchaseResult
import app.subscriptions.MelraLiaItem
import flowstate.StateSource
import selnodex.callbacks.SelnodexService
import settings.AppSettings
import staterepository.SubscriptionsMainStateRepository

/**
 * The paywall's purchases over the purchase SDK's service: products come from its main paywall,
 * mapped with the current choice; buying and restoring go through the service.
 */
class BillingRepositoryImpl(
    private val loadState: StateSource<LoadState>,
    private val subscribedState: StateSource<Boolean>,
    private val service: SelnodexService,
    private val analytics: AnalyticsTracker,
    private val stateRepository: SubscriptionsMainStateRepository,
    private val imeStatus: ImeStatus,
    @Suppress("UNUSED_PARAMETER") settings: AppSettings,
    @Suppress("UNUSED_PARAMETER") deviceIdProvider: DeviceIdProvider,
    private val itemMapper: EntityMapper<PurchaseProduct, MelraLiaItem>,
) : BillingRepository {

    /** Whether a subscription was active when the paywall opened; only a later one closes it. */
    private val subscribedAtStart = subscribedState.value()
    private var products: List<PurchaseProduct> = emptyList()

    override val entryPoint get() = stateRepository.state.placement
    override val updateState get() = loadState.value()
    override val items get() = getItems(false)

    override fun setModal(modal: Boolean) = stateRepository.update { it.copy(modal = modal) }
    override fun setDebug(debug: Boolean) = stateRepository.update { it.copy(debug = debug) }
    override fun setPlacement(placement: String) = stateRepository.update { it.copy(placement = placement) }

    override fun trackClick(name: String) = logEvent("subscriptions_main_click_$name")

    override fun logEvent(name: String) = analytics.logAmplitudeEvent(name, mapOf("placement" to entryPoint))

    /** The paywall is on screen: the SDK is told it was shown. */
    override fun startBilling() = service.reset()

    override suspend fun loadPurchases(force: Boolean) = service.setDebugMode(force)

    override fun purchasesState() = loadState.getState()
    override fun subscriptionState() = subscribedState.getState()
    override fun isSubscribed() = subscribedAtStart

    /** The chosen product, else the highlighted one, else the first. */
    override fun getSelectedId(): String? = stateRepository.state.selectedId
        ?: (products.firstOrNull { it.highlighted } ?: products.firstOrNull())?.id

    override fun select(id: String) = stateRepository.update { it.copy(selectedId = id) }

    override fun getItems(reload: Boolean): List<MelraLiaItem> {
        if (reload || products.isEmpty()) products = service.getActiveProducts()
        val selected = getSelectedId()
        return products.map { itemMapper.mapEntity(it, selected) }
    }

    override suspend fun purchase(activity: Activity): PurchaseResult<Unit> =
        service.purchaseProductInActivity(activity, getSelectedId().orEmpty(), MAIN_PAYWALL_ID)

    override suspend fun restore() = service.fetchProducts()

    override fun isBackFlow() = stateRepository.state.modal

    override fun isHowToFlow() = !imeStatus.isEnabled() || !imeStatus.isDefaultInputMethod()

    private companion object {
        /** The paywall whose products the list shows. */
        const val MAIN_PAYWALL_ID = "android.main"
    }
}
