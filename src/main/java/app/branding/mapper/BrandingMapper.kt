package app.branding.mapper

import app.branding.CustomBranding
import app.branding.model.BrandTheme
import com.solvira.proto.branding.Branding

/** The stored branding as settings; unset logos (stored empty) read back as null, an unknown theme as NINJA_BLUE. */
fun Branding.toBrandingSettings(): CustomBranding = CustomBranding(
    BrandTheme.entries.firstOrNull { it.name == themeBranding } ?: BrandTheme.NINJA_BLUE,
    loginLogo.ifEmpty { null },
    loginLogoLight.ifEmpty { null },
    shortLogo.ifEmpty { null },
    brandName
)
