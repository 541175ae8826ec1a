/*
 * Converts a subscription period into an approximate length in milliseconds, taking a week as 7
 * days, a month as 30 and a year as 365. mapEntity ignores location and delegates to
 * convertEntity.
 */
package billing

import app.mapping.EntityMapper
import com.selnodex.models.PeriodUnit
import com.selnodex.models.ProductSubscriptionPeriodModel
import java.util.concurrent.TimeUnit

class PeriodDurationMapper : EntityMapper<ProductSubscriptionPeriodModel, Long> {
    override fun convertEntity(entity: ProductSubscriptionPeriodModel): Long {
        // A null unit count becomes 0, and a unit not listed falls to else, so both yield 0; e.g.
        // 2 months gives 172,800,000 × 30 = 5,184,000,000 ms.
        var interval = 0L
        when (entity.unit) {
            PeriodUnit.D -> interval = TimeUnit.DAYS.toMillis((entity.numberOfUnits?.toLong() ?: 0))
            PeriodUnit.W -> interval = TimeUnit.DAYS.toMillis((entity.numberOfUnits?.toLong() ?: 0)) * 7
            PeriodUnit.M -> interval = TimeUnit.DAYS.toMillis((entity.numberOfUnits?.toLong() ?: 0)) * 30
            PeriodUnit.Y -> interval = TimeUnit.DAYS.toMillis((entity.numberOfUnits?.toLong() ?: 0)) * 365
            else -> {}
        }
        return interval
    }

    override fun mapEntity(entity: ProductSubscriptionPeriodModel, location: Any?): Long = convertEntity(entity)
}
