/*
 * An ErrorCode whose value and noError both hold the same no_error string.
 */
package app.result

class NoErrorResult : ErrorCode {
    override val value: String = "no_error"
    override val noError: String = "no_error"
}
