package app.branding

/**
 * Only brandName is required; any of the three logos may be absent.
 */
data class CustomBranding(
    val themeBranding: DeviceIdBlock,
    val loginLogo: String?,
    val loginLogoLight: String?,
    val shortLogo: String?,
    val brandName: String
)
