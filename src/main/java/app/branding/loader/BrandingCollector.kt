/*
 * Reloads branding whenever the restrictions store emits, ignoring the emitted value itself.
 */
package app.branding.loader

internal class BrandingCollector(private val loader: BrandingLoader) {

    suspend fun collectRestrictions() {
        loader.restrictionsStore.restrictions.collect { restrictions ->
            loader.loadBranding()
        }
    }
}
