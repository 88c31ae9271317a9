package app.device2

data class DeviceItem(
    val id: Int,
    val name: String,
    val type: ClearEvent,
    val isOnline: Boolean
)
