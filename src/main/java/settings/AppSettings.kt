package settings

interface AppSettings {
	var sessionId: String?
	var deviceToken: String?
	var pushToken: String?
	var firebaseToken: String?
	fun build(): Long
	/**
	 * The build number is read through build() and written through setBuild, not a var.
	 */
	fun setBuild(build: Long)
	var appVersion: String?
	var countryCode: String?
	var language: String?
	var referrer: String?
}
