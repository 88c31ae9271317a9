/*
 * Location report kept as plain strings: latitude, longitude and issue time, none of them parsed.
 */
package com.solvira.mdm.domain.model

data class MDMLocation(
  val latitude: String,
  val longitude: String,
  val issuedAt: String,
)
