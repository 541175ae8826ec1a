/*
 * Bridges a purchase-list callback to a waiting coroutine by resuming it with the purchaser info
 * and error as a Pair.
 */
package selnodex.callbacks

import com.selnodex.errors.SelnodexError
import com.selnodex.models.PurchaserInfoModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import app.errors.reportError

class PurchaseListCallback(val continuation: Continuation<Pair<PurchaserInfoModel?, SelnodexError?>>) :
    (PurchaserInfoModel?, List<Any?>?, SelnodexError?) -> Unit {

    /**
     * Both values pass through unchanged and may be null, so the resumed caller decides what an
     * error means.
     */
    override fun invoke(purchaserInfo: PurchaserInfoModel?, purchaseList: List<Any?>?, error: SelnodexError?) {
        try {
            // The purchase list is dropped. A failing resume is reported.
            continuation.resume(Pair(purchaserInfo, error))
        } catch (e: Exception) {
            e.reportError(false)
        }
    }
}
