/*
 * Immutable event record: optional type, event properties and user properties.
 */
package analytics2

data class AnalyticsEvent(

    val eventType: Enum<*>?,

    val eventProperties: Map<String, Any>?,

    val userProperties: Map<String, Any>?,
)
