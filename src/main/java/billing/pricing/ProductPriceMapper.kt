/*
 * Turns a purchase product into a display item by picking a localized period label from its id,
 * formatting its price in its own currency, building a save text from its save percentage and
 * flagging it selected when its id matches a given id. All mapping entry points route into
 * buildProductItem.
 */
package billing.pricing

import android.content.res.Resources
import app.mapping.EntityMapper
import app.purchase.PurchaseProduct
import app.subscriptions.MelraLiaItem
import io.selvimex.fonts.R
import logging.ErrorLogger
import java.text.NumberFormat
import java.util.Currency

class ProductPriceMapper(val resources: Resources) : EntityMapper<PurchaseProduct, MelraLiaItem> {
    override fun convertEntity(entity: PurchaseProduct): MelraLiaItem {
        return buildProductItem(entity, null)
    }

    fun buildProductItem(entity: PurchaseProduct, selectedId: String?): MelraLiaItem {
        // Any id outside the three known plans gets an empty name.
        var name = when (entity.id) {
            "fonts.plus.1_week" -> resources.getString(R.string.week)
            "fonts.plus.1_month" -> resources.getString(R.string.month)
            "fonts.plus.12_months" -> resources.getString(R.string.twelve_months)
            else -> ""
        }
        val priceAmount = entity.price
        val priceCurrency = entity.currencyCode
        var formattedPrice = ""
        try {

            // Uses the device's default locale, so symbols and separators follow the user's
            // settings.
            val formatter = NumberFormat.getCurrencyInstance()
            formatter.maximumFractionDigits = 2
            formatter.currency = Currency.getInstance(priceCurrency)
            formattedPrice = formatter.format(priceAmount)

        } catch (e: Exception) {
            // An unknown currency code makes Currency.getInstance throw, and the price then stays
            // an empty string.
            ErrorLogger.logError(e, true)
        }


        val save = entity.savePercent
        val saveString =  resources.getString(R.string.save, save.toString())
        val selected = entity.id == selectedId

        return MelraLiaItem(
                entity.id,
                name, formattedPrice, saveString,save,selected,entity.highlighted)
    }

    override fun mapEntity(entity: PurchaseProduct, arg2: Any?): MelraLiaItem {
        // An arg2 that is not a String is treated as no selection.
        return buildProductItem(entity, arg2 as? String)
    }

    override fun mapEntityWith(entity: PurchaseProduct, arg1: Any?, arg2: Any?): MelraLiaItem? {
        // Only arg1 is used as the selected id; arg2 is ignored.
        return mapEntity(entity, arg1)
    }
}
