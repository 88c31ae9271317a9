package app.device.details

/**
 * The overview of one end-user device as the dashboard shows it: texts ready to display, "-" or empty where
 * the server sent none, and whether remote access is open to it.
 */
data class DeviceDetails(
    val model: String,
    val serialNumber: String,
    val osName: String,
    val domain: String,
    val lastLogin: String,
    val uptime: String,
    val privateIps: String,
    val publicIp: String,
    val remoteAccess: ConnectionInfo,
)

/** The remote-connect service of a device: [isEnabled] when the server offers it. */
data class ConnectionInfo(val isEnabled: Boolean)
