/*
 * Lists configuration keys, each carrying the raw string name held in value.
 */
package app.config

enum class ConfigKey(val value: String) {
    SUBSCRIPTION_ON_START_ENABLED("subscriptionOnStart_enabled"),
    RATE_US_FIRST_SESSION("rate_us_first_session"),
    RATE_US_SESSION_FREQUENCY("rate_us_session_frequency"),
    RATE_US_MAX_PROMPTS("rate_us_max_prompts"),
}
