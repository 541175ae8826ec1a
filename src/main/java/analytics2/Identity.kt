/*
 * Immutable user snapshot; the defaults give no ids and no user properties.
 */
package analytics2

data class Identity(

    val userId: String? = null,

    val deviceId: String? = null,

    val userProperties: Map<String, Any> = emptyMap(),
)
