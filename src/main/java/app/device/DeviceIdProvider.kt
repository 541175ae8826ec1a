/*
 * Supplies a stable device identifier string through a single method.
 */
package app.device

interface DeviceIdProvider {
    fun getDeviceId(): String
}
