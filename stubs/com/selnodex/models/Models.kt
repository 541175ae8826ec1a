// Stand-in for the com.selnodex purchase SDK (no package is served): the models its callers read.
package com.selnodex.models

import java.math.BigDecimal

data class PurchaserInfoModel(
    val accessLevels: Map<String, AccessLevelInfoModel>,
    val subscriptions: Map<String, String>,
)

data class AccessLevelInfoModel(val id: String, val isActive: Boolean, val vendorProductId: String)

data class PaywallModel(val developerId: String, val products: List<ProductModel>)

/** [accessLevel] is the access level a purchase of this product grants. */
data class ProductModel(
    val vendorProductId: String,
    val price: BigDecimal?,
    val currencyCode: String?,
    val subscriptionPeriod: ProductSubscriptionPeriodModel?,
    val freeTrialPeriod: ProductSubscriptionPeriodModel?,
    val accessLevel: String,
)

data class ProductSubscriptionPeriodModel(val unit: PeriodUnit?, val numberOfUnits: Int?)

enum class PeriodUnit { D, W, M, Y }

enum class AttributionType { APPSFLYER }
