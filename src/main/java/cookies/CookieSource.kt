/*
 * Declares reading and writing of cookie strings; getCookies may return null, so callers must
 * handle that.
 */
package cookies

interface CookieSource {
	fun getCookies(): List<String>?
	fun setCookies(cookies: List<String>)
}
