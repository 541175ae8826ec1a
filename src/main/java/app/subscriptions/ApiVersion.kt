/*
 * Enumerates two API versions, each carrying an integer value from zero.
 */
package app.subscriptions

enum class ApiVersion(val value: Int) {
    V_ONE(0), V_TWO(1);

    companion object
}
