package featureflag

import android.util.Log
import app.datastore.PreferencesRepository
import i5.b_2
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import util.booleanOrFalse

/**
 * Use case for checking if a feature flag is enabled.
 */
class CheckFeatureFlagUseCase(
    val remoteConfig: b_2,
    private val environmentUseCase: PreferencesRepository,
) {
    /**
     * Stays false until a FetchCallback outcome sets it true. FlagCollector ignores false.
     */
    val state = MutableStateFlow(false)

    init {
        // Runs in the constructor, so constructing this class blocks in runBlocking until the
        // preferences emit a first value.
        initialize()
    }

    fun observeFlag(flag: FeatureFlag): Flow<Boolean> {
        return channelFlow {
            // State never completes, so each observer keeps collecting for as long as its flow is
            // collected.
            state.collect(FlagCollector(this@CheckFeatureFlagUseCase, flag, this))
        }
    }

    fun initialize() {
        val defaultsXml = 2132017158
        val executor = z4.h_2.INSTANCE
        val remoteConfig = remoteConfig

        // Set defaults from XML
        val parsedDefaultsMap = HashMap<String, String>()
        try {
            val resources = remoteConfig.a.resources
            // Without resources, the defaults map stays empty and empty defaults are still
            // applied.
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set " +
                        "defaults from an XML.",
                )
            } else {
                val xml = resources.getXml(defaultsXml)
                var currentKey: String? = null
                var currentKeyValue: String? = null
                var currentValueValue: String? = null
                var eventType = xml.eventType
                // currentKey holds the name of the tag just opened. Key and value texts are kept
                // until the closing entry tag. Any end tag clears currentKey, so text after it is
                // not used. A repeated key overwrites the earlier entry.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentKey = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            // An entry missing its key or value is dropped.
                            if (currentKeyValue != null && currentValueValue != null) {
                                parsedDefaultsMap[currentKeyValue] = currentValueValue
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag.",
                                )
                            }
                            // Reset so the next entry does not inherit this entry's key or value.
                            currentKeyValue = null
                            currentValueValue = null
                        }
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
            // Entries parsed before the error are kept and still applied as defaults.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }

        run defaults@{
            val a = try {
                val builder = j5.e_2.c()
                builder.a = JSONObject(parsedDefaultsMap as Map<*, *>)
                builder.a()
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                com.google.common.util.concurrent.d_2.e0(null)
                // Only the defaults are skipped. The fetch below still runs.
                return@defaults
            }
            remoteConfig.f.d(a).m(executor, q.a_2(21))
        }

        // Apply the fetch interval that matches the stored environment
        runBlocking {
            setFetchInterval(environmentUseCase.rawData.first().booleanOrFalse)
        }

        Log.d("FEATURE_FLAG", "Fetch and activate all remote configs.")
        val fetchHandler = remoteConfig.g
        val fetchMetadata = fetchHandler.g
        // Falls back to j5.h_2.i when no interval is stored.
        val minimumFetchInterval = fetchMetadata.a.getLong("minimum_fetch_interval_in_seconds", j5.h_2.i)
        val customHeaders = HashMap(fetchHandler.h)
        // The headers are copied, so adding the fetch type leaves fetchHandler.h unchanged.
        customHeaders["X-Firebase-RC-Fetch-Type"] = "BASE/1"
        val activatedConfigs = fetchHandler.e.b()
        val fetchParams = B4.a_2(fetchHandler, minimumFetchInterval, customHeaders)
        val taskExceptionConverter = q.a_2(22)
        val fetchTask = activatedConfigs.h(fetchHandler.c, fetchParams).m(executor, taskExceptionConverter)
        val it = fetchTask.m(remoteConfig.c, i5.a_2(remoteConfig))

        // Three listeners are registered, each a separate FetchCallback. The last two run on
        // mainExecutor.
        it.b(FetchCallback(this))
        val mainExecutor = f4.h_2.a
        it.d(mainExecutor, FetchCallback(this))
        it.a(mainExecutor, FetchCallback(this))
    }

    fun setFetchInterval(debug: Boolean) {
        // Debug gives a 60-second interval. Otherwise j5.h_2.i is used, which also replaces the
        // value set on line 248.
        val interval = if (!debug) j5.h_2.i else 60L
        val applyInterval: (i5.c_2) -> Unit = { builder -> builder.a = interval }
        val builder = i5.c_2()
        builder.a = j5.h_2.i
        applyInterval(builder)
        val invoke = G.a_2(builder)

        val applySettings = f5.h_2(1, remoteConfig, invoke)
        com.google.common.util.concurrent.d_2.Y(remoteConfig.c, applySettings)
    }
}
