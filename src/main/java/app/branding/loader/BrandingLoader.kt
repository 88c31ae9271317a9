/*
 * Keeps stored branding in line with device restrictions and exposes the stored data as a mapped
 * flow. Construction launches two coroutines on the given scope: one reloads on every restrictions
 * emission and the other loads once, so both can call loadBranding close together. Each load reads
 * the stored branding and the latest restrictions, then builds a CustomBranding from the
 * restriction values. It writes that value through the repository only when it differs from what
 * is stored.
 */
package app.branding.loader

import app.branding.CustomBranding
import app.branding2.BrandingSource
import app.branding2.BrandingUpdate
import app.branding.mapper.toBrandingSettings
import app.branding.model.BrandTheme
import app.mdm.session.RestrictionsReader
import com.solvira.proto.branding.Branding
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class BrandingLoader(
    val repository: BrandingSource,
    val restrictionsStore: RestrictionsReader,
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher
) {
    val brandingCache: Flow<CustomBranding?>

    init {
        brandingCache = repository.data.map { it.toBrandingSettings() }
        scope.launch {
            BrandingCollector(this@BrandingLoader).collectRestrictions()
        }
        scope.launch { BrandingRefresher(this@BrandingLoader).refresh() }
    }

    suspend fun loadBranding() {
        val current = repository.data.first().toBrandingSettings()
        val restrictions = restrictionsStore.restrictions.first()
        // With no restrictions, or no branding inside them, the stored branding is left as it is
        // rather than cleared.
        if (restrictions == null) return
        val branding = restrictions.branding
            ?: return
        val themeName = branding.theme
        // A missing theme name, or one that valueOf rejects, falls back to NINJA_BLUE.
        val theme = if (themeName != null) {
            try {
                BrandTheme.valueOf(themeName)
            } catch (e: Exception) {
                BrandTheme.NINJA_BLUE
            }
        } else {
            BrandTheme.NINJA_BLUE
        }
        val update = CustomBranding(
            theme,
            branding.loginLogo,
            branding.loginLogoLight,
            branding.shortLogo,
            branding.brandName.orEmpty()
        )
        // Only store the branding when it differs from what is already saved
        val newBranding = update.takeIf { it != current } ?: return
        // The update object is cast to the transform that updateData applies to the stored
        // Branding.
        @Suppress("UNCHECKED_CAST")
        repository.source.updateData(
            BrandingUpdate(
                newBranding.themeBranding,
                newBranding.loginLogo,
                newBranding.loginLogoLight,
                newBranding.shortLogo,
                newBranding.brandName,
                null
            ) as suspend (Branding) -> Branding
        )
    }
}
