/*
 * Implements AppSettings over a PreferenceStore: each string value sits under its own key with the
 * user_info_ prefix, and the build number sits under one long key.
 */
package userinfo

import app.storage2.PreferenceStore
import settings.AppSettings

/**
 * Keeps the user info last sent in the preference store, one key per value; an unset value
 * reads as empty.
 */
class UserInfoBuilder(private val store: PreferenceStore) : AppSettings {
    /**
     * Getter and setter for a name share the prefix, so they always hit the same entry; for
     * example, session_id is kept under user_info_session_id.
     */
    private fun get(key: String) = store.getString("user_info_$key")
    /**
     * A null is written as an empty string, so a cleared value reads back as empty rather than
     * null.
     */
    private fun set(key: String, value: String?) = store.putString("user_info_$key", value ?: "")

    override fun getSessionId() = get("session_id")
    override fun setSessionId(value: String?) = set("session_id", value)
    override fun getDeviceToken() = get("device_token")
    override fun setDeviceToken(value: String?) = set("device_token", value)
    override fun getPushToken() = get("push_token")
    override fun setPushToken(value: String?) = set("push_token", value)
    override fun getFirebaseToken() = get("firebase_token")
    override fun setFirebaseToken(value: String?) = set("firebase_token", value)
    /**
     * The build number is kept as a long, and 0 comes back when none has been stored.
     */
    override fun build() = store.getLong("user_info_build", 0L)
    override fun setBuild(build: Long) = store.putLong("user_info_build", build)
    override fun getAppVersion() = get("app_version")
    override fun setAppVersion(value: String?) = set("app_version", value)
    override fun getCountryCode() = get("country_code")
    override fun setCountryCode(value: String?) = set("country_code", value)
    override fun getLanguage() = get("language")
    override fun setLanguage(value: String?) = set("language", value)
    override fun getReferrer() = get("referrer")
    override fun setReferrer(value: String?) = set("referrer", value)
}
