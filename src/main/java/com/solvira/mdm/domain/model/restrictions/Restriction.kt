/*
 * Pairs each restriction with its lookup key and fallback value; HIDE_ENVIRONMENT_SELECTOR is the
 * only entry whose fallback is false, and all others fall back to null.
 */
package com.solvira.mdm.domain.model.restrictions

enum class Restriction(
  val key: String,
  val defaultValue: Any?,
) {
  REGISTRATION_KEY("registrationKey", null),
  GEOLOCATION("geolocation", null),
  AGENT_BASE_URL("agentBaseUrl", null),
  ENVIRONMENT_BASE_URL("environmentBaseUrl", null),
  HIDE_ENVIRONMENT_SELECTOR("hideEnvironmentSelector", false),
  BRANDING("branding", null),
}
