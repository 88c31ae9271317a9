/*
 * Describes a device node by id, display name, class and down status, all nullable.
 */
package com.solvira.device.data.model

data class DeviceNodeDto(
    val nodeId: Int?,
    val displayName: String?,
    val nodeClass: NodeEnumDto?,
    val down: Boolean?,
)
