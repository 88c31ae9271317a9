package branding

import app.branding.CustomBranding
import app.branding.mapper.toBrandingSettings
import com.solvira.proto.branding.Branding

/** The branding shown before any is stored: the stored branding's defaults. */
object DefaultBranding {
    val value: CustomBranding = Branding.getDefaultInstance().toBrandingSettings()
}
