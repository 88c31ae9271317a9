/*
 * Runs a single branding load when started, with no repeat or retry.
 */
package app.branding.loader

internal class BrandingRefresher(private val loader: BrandingLoader) {

    suspend fun refresh() {
        loader.loadBranding()
    }
}
