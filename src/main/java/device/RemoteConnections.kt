package device

/**
 * The remote-access services a device offers, each true when the server reports it available.
 */
data class RemoteConnections(
    val splashtop: Boolean,
    val rdp: Boolean,
    val teamviewer: Boolean,
    val ninjaConnect: Boolean,
    val userCLI: Boolean,
    val systemCLI: Boolean,
)
