package app.filedownload

/** State of an attachment download: [DeviceIdBlock] when idle, [AsyncImageSubState] while it runs. */
sealed class AuthTokenBlock

data object DeviceIdBlock : AuthTokenBlock()

data object AsyncImageSubState : AuthTokenBlock()
