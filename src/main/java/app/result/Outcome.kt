package app.result

import app.billing.ErrorCode
import app.billing.PurchaseResult

/**
 * noErrorResult is star-projected, so callers cannot rely on its type argument being R.
 */
interface Outcome<R> {
    fun withError(error: ErrorCode): PurchaseResult<R>
    fun noErrorResult(): PurchaseResult<*>
}
