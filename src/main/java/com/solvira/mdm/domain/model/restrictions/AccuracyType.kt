/*
 * Two location accuracy modes; a Geolocation holds one of them, or null when none is set.
 */
package com.solvira.mdm.domain.model.restrictions

enum class AccuracyType {
  BALANCED,
  HIGH_ACCURACY,
}
