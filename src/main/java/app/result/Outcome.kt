package app.result

/**
 * Makes the results of purchase calls: failure carries the error, success carries none.
 */
interface Outcome<R> {
    fun failure(error: ErrorCode): PurchaseResult<R>
    fun success(): PurchaseResult<R>
}
