/*
 * Contract for reading and saving cookies as a list of strings.
 */
package cookies2

interface CookieStore {
    fun getCookies(): List<String>

    fun saveCookies(cookies: List<String>)
}
