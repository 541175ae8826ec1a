package selnodex.callbacks

import com.selnodex.errors.SelnodexError
import com.selnodex.models.PurchaserInfoModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import app.errors.reportError

class PurchaserInfoCallback(val continuation: Continuation<Pair<PurchaserInfoModel?, SelnodexError?>>) :
    (PurchaserInfoModel?, SelnodexError?) -> Unit {

    /**
     * Any exception from resume is reported and not rethrown into the calling code.
     */
    override fun invoke(purchaserInfo: PurchaserInfoModel?, error: SelnodexError?) {
        try {
            continuation.resume(Pair(purchaserInfo, error))
        } catch (e: Exception) {
            e.reportError(false)
        }
    }
}
