package keyboardprefs

import app.storage2.PreferenceStore

/**
 * Typed access to the app's preference store; the auth token is kept in its encrypted part.
 */
open class PreferenceStoreAdapter(private val store: PreferenceStore) {
    fun getAuthToken(): String = store.getNonNullString(AUTH_TOKEN, "")

    fun setAuthToken(token: String) = store.putNonNullString(AUTH_TOKEN, token)

    private companion object {
        const val AUTH_TOKEN = "auth_token"
    }
}
