/*
 * Backs the cookie contract with a preference store, passing saved lists straight through.
 */
package cookies2

import app.storage2.PreferenceStore

class CookieStoreImpl(
    private val store: PreferenceStore
): CookieStore {

    override fun getCookies(): List<String> {
        // Each stored entry is turned into its toString form.
        return store.getCookies().map { it.toString() }
    }

    override fun saveCookies(cookies: List<String>) {
        store.saveCookies(cookies)
    }
}
