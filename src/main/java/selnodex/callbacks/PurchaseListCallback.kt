package selnodex.callbacks

import com.selnodex.errors.SelnodexError
import com.selnodex.models.PurchaserInfoModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import lj.a_2

class PurchaseListCallback(val continuation: Continuation<Pair<PurchaserInfoModel?, SelnodexError?>>) :
    (PurchaserInfoModel?, List<Any?>?, SelnodexError?) -> Unit {

    override fun invoke(purchaserInfo: PurchaserInfoModel?, purchaseList: List<Any?>?, error: SelnodexError?) {
        try {
            // The purchase list is dropped. A failing resume is passed to a_2.q.
            continuation.resume(Pair(purchaserInfo, error))
        } catch (e: Exception) {
            a_2.q(e, false)
        }
    }
}
