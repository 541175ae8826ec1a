package app.result

/**
 * The result of a purchase, restore or similar call; [error] is a [NoErrorResult] on success.
 */
class PurchaseResult<T>(val error: ErrorCode)
