/*
 * Immutable description of a paywall: only id and isPromo are required, while every other field is
 * nullable, including the product id lists and maps.
 */
package app.purchase

data class PurchasePaywall(
    val id: String,
    val name: String?,
    val abTestName: String?,
    val isPromo: Boolean,
    val selectedProductId: String?,
    val fullPriceProductId: String?,
    val highlightedProductIds: List<String>?,
    val screenId: String?,
    val payUpFrontProductId: String?,
    val payUpFrontOfferId: String?,
    val amplitudeUserProperty: Map<String, Any>?,
    val savePercentProductIds: Map<String, String>?
)
