package billingerror2

import app.result.ErrorCode

/**
 * The purchase errors the paywall tells apart; [value] is the code it reports.
 */
enum class PurchaseError(override val value: String) : ErrorCode {
    USER_CANCELLED("user_cancelled"),
    NO_INTERNET_CONNECTION("no_internet_connection"),
    SUBSCRIPTION_ALREADY_OWNED("subscription_already_owned"),
    NO_HISTORY_PURCHASES("no_history_purchases"),
    UNKNOWN("unknown");

    override val noError: String get() = "no_error"
}
