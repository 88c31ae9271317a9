/*
 * Typed bundle of restriction values whose field names match the Restriction keys; only
 * hideEnvironmentSelector is non-nullable.
 */
package com.solvira.mdm.domain.model.restrictions

data class Restrictions(
  val registrationKey: String?,
  val geolocation: Geolocation?,
  val agentBaseUrl: String?,
  val environmentBaseUrl: String?,
  val hideEnvironmentSelector: Boolean,
  val branding: BrandingConfig?,
)
