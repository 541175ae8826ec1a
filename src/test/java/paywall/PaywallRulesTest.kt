/*
 * Checks how one yearly product becomes a paywall list entry. ProductMapper turns the SDK's
 * product model into a period in milliseconds and a monthly price, and ProductPriceMapper turns
 * that into a name, price text and selected flag from the app's resources.
 */
package paywall

import android.app.Application
import billing.PeriodDurationMapper
import billing.pricing.ProductPriceMapper
import com.selnodex.models.PeriodUnit
import com.selnodex.models.ProductModel
import com.selnodex.models.ProductSubscriptionPeriodModel
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import purchasemapping.ProductMapper

/** The rule the paywall's list rests on: period, price and name of a product. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaywallRulesTest {
    private val resources = RuntimeEnvironment.getApplication().resources

    @Test
    fun productPeriodPriceAndName() {
        val year = ProductModel("fonts.plus.12_months", BigDecimal("39.99"), "USD", ProductSubscriptionPeriodModel(PeriodUnit.Y, 1), null, "premium")
        val product = ProductMapper(PeriodDurationMapper()).convertEntity(year)
        // One year counts as 365 days, not a calendar year.
        assertEquals(TimeUnit.DAYS.toMillis(365), product.period)
        // The monthly price spreads the price over 365 days and takes 30 of them: 39.99 × 30 / 365
        // ≈ 3.287.
        assertEquals(39.99 * 30 / 365, product.pricePerMonth, 1e-9)
        // The selected id equals the product's own id, so the item comes out selected.
        val item = ProductPriceMapper(resources).mapEntity(product, "fonts.plus.12_months")
        assertEquals(listOf("12 months", "$39.99", true), listOf(item.name, item.price, item.selected))
        // A code that is no currency leaves the price empty rather than failing the list.
        assertEquals("", ProductPriceMapper(resources).convertEntity(product.copy(currencyCode = "??")).price)
    }

}
