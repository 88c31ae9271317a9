/*
 * Wraps a single URL string that may be null, so callers must handle its absence.
 */
package com.solvira.device.data.model

data class NinjaConnectUrlDto(
    val url: String?,
)
