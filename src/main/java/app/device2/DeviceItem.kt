/*
 * Immutable device row holding an id, a name, an optional node type and an online flag.
 */
package app.device2

import com.solvira.device.data.model.NodeEnumDto

data class DeviceItem(
    val id: Int,
    val name: String,
    val type: NodeEnumDto?,
    val isOnline: Boolean
)
