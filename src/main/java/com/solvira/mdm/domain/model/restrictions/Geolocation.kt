/*
 * Geolocation settings; Gson fills enabled from the JSON key geolocationEnabled and every other
 * field by its own name.
 */
package com.solvira.mdm.domain.model.restrictions

import com.google.gson.annotations.SerializedName

data class Geolocation(
  @SerializedName("geolocationEnabled")
  val enabled: Boolean,
  val accuracyType: AccuracyType?,
  val reportingType: ReportingType?,
  val reportingInterval: Int,
)
