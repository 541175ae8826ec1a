/*
 * Translates billing-library errors into the app's purchase error codes by matching on the
 * library's error code. Each listed case maps to one PurchaseError.
 */
package billingerror

import app.mapping.EntityMapper
import billingerror2.PurchaseError
import com.selnodex.errors.SelnodexError
import com.selnodex.errors.SelnodexErrorCode
import app.result.ErrorCode as AppError

class BillingErrorMapper : EntityMapper<SelnodexError, AppError> {
	/**
	 * Narrowed to PurchaseError; every Selnodex code not listed maps to UNKNOWN.
	 */
	override fun convertEntity(entity: SelnodexError): PurchaseError = when (entity.selnodexErrorCode) {
		SelnodexErrorCode.USER_CANCELED -> PurchaseError.USER_CANCELLED
		// An unavailable billing service is reported to the app as a missing internet connection.
		SelnodexErrorCode.BILLING_SERVICE_UNAVAILABLE -> PurchaseError.NO_INTERNET_CONNECTION
		SelnodexErrorCode.ITEM_ALREADY_OWNED -> PurchaseError.SUBSCRIPTION_ALREADY_OWNED
		SelnodexErrorCode.NO_PURCHASES_TO_RESTORE -> PurchaseError.NO_HISTORY_PURCHASES
		else -> PurchaseError.UNKNOWN
	}

	/**
	 * The location argument is ignored, so this always gives the same result as convertEntity.
	 */
	override fun mapEntity(entity: SelnodexError, location: Any?): AppError = convertEntity(entity)
}
