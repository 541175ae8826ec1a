/*
 * Names two subscription types, each carrying a lowercase string form.
 */
package app.subscriptions

enum class SubscriptionType(val type: String) {
    PRIMARY("primary"), SECONDARY("secondary")
}
