package app.result

/**
 * The outcome code of a purchase call: [value] names the error, and equals [noError] when there is
 * none.
 */
interface ErrorCode {
    val value: String
    val noError: String
}
