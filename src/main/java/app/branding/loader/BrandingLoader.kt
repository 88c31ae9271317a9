package app.branding.loader

import app.branding.BrandingRepository
import app.branding.BrandingUpdate
import app.branding.mapper.toBrandingSettings
import app.branding.model.BrandTheme
import app.branding.model.BrandingSettings
import app.coroutines.ApplicationScope
import app.coroutines.BackgroundDispatcher
import app.environment.flow.OperatorFlow
import app.mdm.session.RestrictionsStore
import com.solvira.proto.branding.Branding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class BrandingLoader(
    val repository: BrandingRepository,
    val restrictionsStore: RestrictionsStore,
    val scope: ApplicationScope,
    val dispatcher: BackgroundDispatcher
) {
    val brandingCache: OperatorFlow<Branding?>

    init {
        brandingCache = OperatorFlow(repository.branding, 17)
        scope.launch {
            BrandingCollector(this@BrandingLoader).collectRestrictions()
        }
        scope.launch(block = BrandingStartupTask(this))
    }

    suspend fun loadBranding() {
        val current = repository.branding.first().toBrandingSettings()
        val restrictions = restrictionsStore.restrictions.first()
        if (restrictions == null) return
        val branding = restrictions.branding
            ?: return
        val themeName = branding.theme
        val theme = if (themeName != null) {
            try {
                BrandTheme.valueOf(themeName)
            } catch (e: Exception) {
                BrandTheme.NINJA_BLUE
            }
        } else {
            BrandTheme.NINJA_BLUE
        }
        val update = BrandingSettings(
            theme,
            branding.loginLogo,
            branding.loginLogoLight,
            branding.shortLogo,
            branding.brandName.orEmpty()
        )
        // Only store the branding when it differs from what is already saved
        val newBranding = update.takeIf { it != current } ?: return
        repository.store.update(
            BrandingUpdate(
                newBranding.theme,
                newBranding.loginLogo,
                newBranding.loginLogoLight,
                newBranding.shortLogo,
                newBranding.brandName,
                null
            )
        )
    }
}
