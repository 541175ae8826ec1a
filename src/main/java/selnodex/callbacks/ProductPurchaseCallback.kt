/*
 * Adapts a five-argument purchase callback to a suspended coroutine by resuming it with the
 * purchaser info, purchase token and error packed into a Triple.
 */
package selnodex.callbacks

import com.selnodex.errors.SelnodexError
import com.selnodex.models.ProductModel
import com.selnodex.models.PurchaserInfoModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import app.errors.reportError

class ProductPurchaseCallback(val continuation: Continuation<Triple<PurchaserInfoModel?, String?, SelnodexError?>>) :
    (PurchaserInfoModel?, String?, Any?, ProductModel, SelnodexError?) -> Unit {

    override fun invoke(
        purchaserInfo: PurchaserInfoModel?,
        purchaseToken: String?,
        details: Any?,
        product: ProductModel,
        error: SelnodexError?,
    ) {
        try {
            // The details and product arguments are not part of the result, and any of the three
            // values may be null, so the caller checks the error itself.
            continuation.resume(Triple(purchaserInfo, purchaseToken, error))
        } catch (e: Exception) {
            // Resume failures are reported, not passed back to the caller.
            e.reportError(false)
        }
    }
}
