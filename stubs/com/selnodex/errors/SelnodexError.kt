// Stand-in for the com.selnodex purchase SDK (no package is served): its error type.
package com.selnodex.errors

class SelnodexError(override val message: String, val selnodexErrorCode: SelnodexErrorCode) : Exception(message)

enum class SelnodexErrorCode { UNKNOWN, USER_CANCELED, BILLING_SERVICE_UNAVAILABLE, ITEM_ALREADY_OWNED, NO_PURCHASES_TO_RESTORE }
