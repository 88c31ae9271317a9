/*
 * Two location reporting modes that a Geolocation may name: distance-based or timed.
 */
package com.solvira.mdm.domain.model.restrictions

enum class ReportingType {
  DISTANCE,
  TIMED,
}
