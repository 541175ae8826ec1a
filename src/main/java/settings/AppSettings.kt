package settings

/**
 * The values last sent as user info, each read and written through its own get/set pair.
 */
interface AppSettings {
	fun getSessionId(): String?
	fun setSessionId(value: String?)
	fun getDeviceToken(): String?
	fun setDeviceToken(value: String?)
	fun getPushToken(): String?
	fun setPushToken(value: String?)
	fun getFirebaseToken(): String?
	fun setFirebaseToken(value: String?)
	fun build(): Long
	/**
	 * The build number is read through build() and written through setBuild.
	 */
	fun setBuild(build: Long)
	fun getAppVersion(): String?
	fun setAppVersion(value: String?)
	fun getCountryCode(): String?
	fun setCountryCode(value: String?)
	fun getLanguage(): String?
	fun setLanguage(value: String?)
	fun getReferrer(): String?
	fun setReferrer(value: String?)
}
