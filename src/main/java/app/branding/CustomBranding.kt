/*
 * Carries the theme, optional logo references and brand name used for custom branding.
 */
package app.branding

import app.branding.model.BrandTheme

data class CustomBranding(
    val themeBranding: BrandTheme,
    val loginLogo: String?,
    val loginLogoLight: String?,
    val shortLogo: String?,
    val brandName: String
)
