/*
 * Implements CookieSource by forwarding each call to a CookieStore, with setCookies going to
 * saveCookies.
 */
package cookies

import cookies2.CookieStore

class DelegatingCookieSource(val delegate: CookieStore) : CookieSource {
	override fun getCookies() = delegate.getCookies()
	
	override fun setCookies(cookies: List<String>) = delegate.saveCookies(cookies)
}
