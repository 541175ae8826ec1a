package billingupdate

import app.result.ErrorCode
import app.result.NoErrorResult
import app.result.Outcome
import app.result.PurchaseResult

/**
 * Makes the results PurchasesRepositoryImpl returns: success carries [NoErrorResult].
 */
class BillingUpdateStore : Outcome<Unit> {
    override fun failure(error: ErrorCode) = PurchaseResult<Unit>(error)

    override fun success() = PurchaseResult<Unit>(NoErrorResult())
}
