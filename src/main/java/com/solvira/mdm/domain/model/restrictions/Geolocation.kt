package com.solvira.mdm.domain.model.restrictions

import s5.b_2

data class Geolocation(
  @b_2("geolocationEnabled")
  val enabled: Boolean,
  val accuracyType: AccuracyType?,
  val reportingType: ReportingType?,
  val reportingInterval: Int,
)
