/*
 * Builds a map of defaults by walking an XML resource with a pull parser and passes it to Remote
 * Config. It then sets the minimum fetch interval from a stored preference and starts
 * fetch-and-activate. The FetchCallback listeners set the shared `state` to true once that attempt
 * completes, fails or is canceled. observeFlag collects `state` through a FlagCollector, so a flag
 * is read only after the fetch attempt has ended, whatever its outcome.
 */
package featureflag

import android.util.Log
import app.datastore.PreferencesRepository
import app.ui.compose4.booleanOrFalse
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Use case for checking if a feature flag is enabled.
 */
class CheckFeatureFlagUseCase(
    val remoteConfig: FirebaseRemoteConfig,
    private val environmentUseCase: PreferencesRepository,
) {
    /**
     * Stays false until a FetchCallback sets it to true; no FlagCollector reads a flag before
     * then.
     */
    val state = MutableStateFlow(false)

    init {
        // Runs during construction, so the fetch starts at once and the runBlocking step below
        // blocks the constructing thread.
        initialize()
    }

    fun observeFlag(flag: FeatureFlag): Flow<Boolean> {
        return channelFlow {
            // Each observer gets its own collector; a subscriber that arrives after `state` is
            // already true reads its flag at once.
            state.collect(FlagCollector(this@CheckFeatureFlagUseCase, flag, this))
        }
    }

    fun initialize() {
        val defaultsXml = 2132017158
        val remoteConfig = remoteConfig

        // Set defaults from XML
        val parsedDefaultsMap = HashMap<String, String>()
        try {
            val resources = FirebaseApp.getInstance().applicationContext.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set " +
                        "defaults from an XML.",
                )
            } else {
                val xml = resources.getXml(defaultsXml)
                // currentKey holds the name of the most recent open tag; the other two hold the
                // text of key and value until the enclosing entry closes.
                var currentKey: String? = null
                var currentKeyValue: String? = null
                var currentValueValue: String? = null
                var eventType = xml.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentKey = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // A pair is stored only when an entry closes; if either part is missing,
                        // the entry is dropped with a warning, and a repeated key overwrites the
                        // earlier one.
                        if (xml.name == "entry") {
                            if (currentKeyValue != null && currentValueValue != null) {
                                parsedDefaultsMap[currentKeyValue] = currentValueValue
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag.",
                                )
                            }
                            // Reset so that a half-filled entry does not carry into the next one.
                            currentKeyValue = null
                            currentValueValue = null
                        }
                        // Clearing on every end tag means text between tags is ignored; for
                        // example, <entry><key>a</key><value>b</value></entry> yields {a=b}.
                        currentKey = null
                    } else if (eventType == XmlPullParser.TEXT) {
                        if (currentKey != null) {
                            when (currentKey) {
                                "key" -> {
                                    currentKeyValue = xml.text
                                }

                                "value" -> {
                                    currentValueValue = xml.text
                                }

                                else -> {
                                    // Text under any tag other than key or value only logs this
                                    // warning; the map is unchanged.
                                    Log.w(
                                        "FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.",
                                    )
                                }
                            }
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            // Parsing stops here, but entries collected so far are still set as defaults below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }

        // Also runs when the resources were missing or parsing failed, in which case the map may
        // be partial or empty.
        remoteConfig.setDefaultsAsync(parsedDefaultsMap as Map<String, Any>)

        // Apply the fetch interval that matches the stored environment
        runBlocking {
            // Waits for the first stored preference value, so the interval is requested before
            // fetchAndActivate is called.
            setFetchInterval(environmentUseCase.rawData.first().booleanOrFalse())
        }

        Log.d("FEATURE_FLAG", "Fetch and activate all remote configs.")
        val it = remoteConfig.fetchAndActivate()

        // On failure or cancel, both this listener and the matching one below set true; StateFlow
        // emits only on change, so observers see one true.
        it.addOnCompleteListener(FetchCallback(this))
        val mainExecutor = TaskExecutors.MAIN_THREAD
        it.addOnFailureListener(mainExecutor, FetchCallback(this))
        it.addOnCanceledListener(mainExecutor, FetchCallback(this))
    }

    fun setFetchInterval(debug: Boolean) {
        // Debug gives a 60-second interval. Otherwise the SDK's default interval is used.
        val interval = if (!debug) ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS else 60L
        val settings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(interval).build()
        remoteConfig.setConfigSettingsAsync(settings)
    }
}
