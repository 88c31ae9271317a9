/*
 * Holds a device's manufacturer, model, serial number and domain, each possibly null.
 */
package com.solvira.device.data.model

data class DeviceSystemDto(
    val manufacturer: String?,
    val model: String?,
    val serialNumber: String?,
    val domain: String?,
)
