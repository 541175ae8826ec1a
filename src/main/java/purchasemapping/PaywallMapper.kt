package purchasemapping

import app.mapping.EntityMapper
import app.purchase.PurchasePaywall
import com.selnodex.models.PaywallModel

/** A purchase SDK paywall as the app keeps it; the SDK's paywall names only its id and products. */
class PaywallMapper : EntityMapper<PaywallModel, PurchasePaywall> {
    override fun mapEntity(entity: PaywallModel, location: Any?) = PurchasePaywall(
        id = entity.developerId,
        name = null,
        abTestName = null,
        isPromo = false,
        selectedProductId = null,
        fullPriceProductId = null,
        highlightedProductIds = null,
        screenId = null,
        payUpFrontProductId = null,
        payUpFrontOfferId = null,
        amplitudeUserProperty = null,
        savePercentProductIds = null,
    )
}
