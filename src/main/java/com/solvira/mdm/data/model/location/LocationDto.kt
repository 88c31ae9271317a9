/*
 * Holds one location fix: latitude, longitude and issue time, all kept as strings.
 */
package com.solvira.mdm.data.model.location

data class LocationDto(
    val latitude: String,
    val longitude: String,
    val issuedAt: String,
)
