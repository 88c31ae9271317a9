/*
 * Immutable record of a device's identity, addresses, session timing and remote connections.
 */
package device

data class DeviceDetails(
    val model: String,
    val serialNumber: String,
    val os: String,
    val domain: String,
    val lastLogin: String,
    val uptime: String,
    val privateIp: String,
    val publicIp: String,
    val remoteConnections: RemoteConnections
)
