/*
 * Branding settings, each nullable, so a missing theme, logo or brand name stays null.
 */
package com.solvira.mdm.domain.model.restrictions

data class BrandingConfig(
  val theme: String?,
  val loginLogo: String?,
  val loginLogoLight: String?,
  val shortLogo: String?,
  val brandName: String?,
)
