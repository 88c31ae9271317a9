/*
 * Reads the app's managed configuration from RestrictionsManager and publishes it as one
 * Restrictions value through a StateFlow. applyRestrictions first logs the raw bundle with
 * describeBundle. It then resolves each string setting with findRestrictionValue, where a key
 * present in the bundle takes precedence over the manifest default. The nested geolocation and
 * branding bundles are rebuilt as JSON and parsed with Gson. The flow holds null until
 * applyRestrictions first runs, and each later call replaces the whole value.
 */
package app.mdm.session

import android.content.RestrictionEntry
import android.content.RestrictionsManager
import android.os.Bundle
import app.retry.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvira.mdm.domain.model.restrictions.BrandingConfig
import com.solvira.mdm.domain.model.restrictions.Geolocation
import com.solvira.mdm.domain.model.restrictions.Restriction
import com.solvira.mdm.domain.model.restrictions.Restrictions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

class RestrictionsReader(
    private val packageName: String,
    private val restrictionsManager: RestrictionsManager,
    private val logger: Logger,
) {
    /**
     * Stays null until applyRestrictions has run once.
     */
    private val mutableRestrictions: MutableStateFlow<Restrictions?> = MutableStateFlow(null)
    val restrictions: StateFlow<Restrictions?> = mutableRestrictions

    // Renders a bundle as "key : value" pairs, recursing into nested bundles
    // and masking the registration key.
    fun describeBundle(bundle: Bundle): String {
        val entries = ArrayList<String>()
        for (key in bundle.keySet()) {
            val item = bundle.get(key)
            // The registration key goes through Logger.mask instead of being printed as is. Nested
            // bundles recurse, so {a: {b: 1}} renders as [a : [b : 1]].
            val shown = if (key == Restriction.REGISTRATION_KEY.key) {
                Logger.mask(item?.toString())
            } else {
                (item as? Bundle)?.let { describeBundle(it) } ?: item.toString()
            }
            entries.add("$key : $shown")
        }
        return entries.toString()
    }

    fun applyRestrictions() {
        val bundle: Bundle? = restrictionsManager.applicationRestrictions
        val manifestRestrictions: List<RestrictionEntry>? =
            restrictionsManager.getManifestRestrictions(packageName)
        // With no managed bundle the message ends in null.
        val message = "Application restrictions: " + (bundle?.let { describeBundle(it) })
        logger.logInfo("MANAGED_CONFIGURATION", message)
        // The !! throws when getManifestRestrictions returns null. After it the list is smart-cast
        // to non-null, so the later lookups need no check.
        val registrationKey = findRestrictionValue(bundle, Restriction.REGISTRATION_KEY, manifestRestrictions!!)

        var geolocation: Geolocation? = null
        if (bundle != null && bundle.containsKey(Restriction.GEOLOCATION.key)) {
            bundle.getBundle(Restriction.GEOLOCATION.key)?.let { geoBundle ->
                try {
                    val jsonObj = JSONObject()
                    for (geoKey in geoBundle.keySet()) {
                        // JSONObject.wrap turns each bundle value into a JSON-ready form, so Gson
                        // can map the keys onto Geolocation fields.
                        jsonObj.put(geoKey, JSONObject.wrap(geoBundle.get(geoKey)))
                    }
                    geolocation = Gson().fromJson<Geolocation?>(
                            jsonObj.toString(),
                            object : TypeToken<Geolocation>() {}.type
                        )
                } catch (e: Exception) {
                    // A parse failure is logged and leaves geolocation null instead of stopping
                    // the whole update.
                    val errorMsg = "Couldn't parse the received restrictions: " + e.message
                    this.logger.logError("MANAGED_CONFIGURATION", errorMsg)
                    geolocation = null
                }
            }
        }

        val agentBaseUrl = findRestrictionValue(bundle, Restriction.AGENT_BASE_URL, manifestRestrictions)
        val environmentBaseUrl =
            findRestrictionValue(bundle, Restriction.ENVIRONMENT_BASE_URL, manifestRestrictions)

        val key = Restriction.HIDE_ENVIRONMENT_SELECTOR.key
        // Bundle.getBoolean gives false for a missing key, so result is null only when the bundle
        // itself is null. In that case a Boolean defaultValue is used, and otherwise false.
        val hideSelectorLookup = { lookupKey: String? ->
            var result: Boolean? = bundle?.getBoolean(lookupKey)
            val backup = Restriction.HIDE_ENVIRONMENT_SELECTOR
            if (result == null && backup.defaultValue is Boolean) {
                result = backup.defaultValue as Boolean
            }
            result ?: false
        }
        val hideEntry = manifestRestrictions.firstOrNull { it.key == key }
        val hideEnvironmentSelector: Boolean =
            if (hideEntry == null || bundle != null && bundle.containsKey(key)) {
                hideSelectorLookup.invoke(key)
            } else {
                hideEntry.selectedState
            }

        var brandingConfig: BrandingConfig? = null
        if (bundle != null && bundle.containsKey(Restriction.BRANDING.key)) {
            brandingConfig = bundle.getBundle(Restriction.BRANDING.key)?.let { brandingBundle ->
                try {
                    val jsonObj = JSONObject()
                    for (brandKey in brandingBundle.keySet()) {
                        jsonObj.put(brandKey, JSONObject.wrap(brandingBundle.get(brandKey)))
                    }
                    Gson().fromJson<BrandingConfig?>(
                            jsonObj.toString(),
                            object : TypeToken<BrandingConfig>() {}.type
                        )
                } catch (e3: Exception) {
                    val errorMsg = "Couldn't parse the received restrictions: " + e3.message
                    this.logger.logError("MANAGED_CONFIGURATION", errorMsg)
                    // As with geolocation, a branding parse error leaves brandingConfig null.
                    null
                }
            }
        }

        val newRestrictions =
            Restrictions(registrationKey, geolocation, agentBaseUrl, environmentBaseUrl, hideEnvironmentSelector, brandingConfig)
        // Publishing one new object lets collectors see all fields change together.
        mutableRestrictions.value = newRestrictions
    }

    companion object {
        // The manifest default is used only when the managed bundle does not carry the key.
        fun findRestrictionValue(bundle: Bundle?, restriction: Restriction, entries: List<RestrictionEntry>): String? {
            val key = restriction.key
            val selectedStringMapper = SelectedStringMapper()
            val bundleLookup = BundleKeyLookup(0, bundle)

            val restrictionEntry = entries.firstOrNull { it.key == key }
            // Example: a manifest default "x" and a bundle without the key give "x". A bundle
            // holding a blank string gives null, because kind 0 drops blank values rather than
            // falling back to the default.
            val correctEntry =
                if (restrictionEntry == null || bundle != null && bundle.containsKey(key)) {
                    bundleLookup.invoke(key)
                } else {
                    selectedStringMapper.invoke(restrictionEntry)
                }

            // Both branches yield a String or null, so the cast holds.
            return correctEntry as String?
        }
    }
}
