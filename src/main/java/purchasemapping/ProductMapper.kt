package purchasemapping

import app.mapping.EntityMapper
import app.purchase.PurchasePaywall
import app.purchase.PurchaseProduct
import com.selnodex.models.ProductModel
import com.selnodex.models.ProductSubscriptionPeriodModel
import java.text.NumberFormat
import java.util.Currency
import java.util.concurrent.TimeUnit
import logging.ErrorLogger

/**
 * A purchase SDK product as the paywall lists it: price, period and trial in milliseconds, the
 * price per 30-day month, and what its paywall ([mapEntityWith]'s second argument) says of it.
 */
class ProductMapper(
    private val periodMapper: EntityMapper<ProductSubscriptionPeriodModel, Long>,
) : EntityMapper<ProductModel, PurchaseProduct> {

    override fun mapEntity(entity: ProductModel, location: Any?): PurchaseProduct {
        val paywall = location as? PurchasePaywall
        val price = entity.price?.toDouble() ?: 0.0
        val period = entity.subscriptionPeriod?.let(periodMapper::convertEntity) ?: 0L
        val months = period.toDouble() / TimeUnit.DAYS.toMillis(30)
        return PurchaseProduct(
            id = entity.vendorProductId,
            price = price,
            pricePerMonth = if (months > 0) price / months else price,
            period = period,
            savePercent = paywall?.savePercentProductIds?.get(entity.vendorProductId)?.toIntOrNull() ?: 0,
            localizedPrice = localize(price, entity.currencyCode),
            currencyCode = entity.currencyCode.orEmpty(),
            trial = entity.freeTrialPeriod?.let(periodMapper::convertEntity) ?: 0L,
            highlighted = paywall?.highlightedProductIds?.contains(entity.vendorProductId) == true,
            offer = null,
        )
    }

    /** The price in its currency, or empty when the code is no ISO 4217 currency. */
    private fun localize(price: Double, currencyCode: String?): String = try {
        NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(currencyCode) }.format(price)
    } catch (e: Exception) {
        ErrorLogger.logError(e, true)
        ""
    }
}
