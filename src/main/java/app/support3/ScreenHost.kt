/*
 * Collects static helpers behind an abstract ScreenHost whose only instance member is describe():
 * Firebase Messaging delivery reporting from intent extras, content-type parsing, reflective reads
 * of Location fields, text-layout and selection arithmetic, a recursive mapping from type
 * descriptors to JVM type names, and Compose functions for logs, MFA, name editing and dialogs.
 * Reporting starts in exportDeliveryMetrics, which calls hasAnalyticsFlag, logToScion and
 * isBigQueryExportEnabled in that order. Type mapping recurses through mapType and
 * computeInternalName, and mapValueParameterType feeds hasIncompatibleValueParameterKinds. Shared
 * state is limited to the companion's lazily filled reflection caches and lastThread. Most Compose
 * functions fold their arguments into a bitmask and may skip their body, and each one stores a
 * lambda that calls it again.
 */
package app.support3

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.text.TextUtils
import android.util.Log
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.buttons.ButtonLabel
import app.choices.ChoiceLabel
import app.colors.AppColors
import app.dialogs.DialogButtonLabel
import app.dialogs.MessageDialogContent
import app.dimens.Dimens
import app.dropdown.DropdownField
import app.effects.LogEventHandler
import app.environment.Environment
import app.fields.CustomField
import app.fields.FieldChoice
import app.fields.FieldOption
import app.fieldstyle.OptionStyle
import app.lifecycle.LifecycleCallbacks
import app.lists.LogListContent
import app.logs.LogsViewModel
import app.mfa.MfaStartEffect
import app.mfa.MfaViewModel
import app.mfaactions.MfaActions
import app.mfa.MfaConfiguration
import app.profile.CloseScreenEffect
import app.profile.EditNameContent
import app.profile.EditNameError
import app.profile.EditNameLoading
import app.profile.EditNameState
import app.profile.EditNameViewModel
import app.profile.ErrorToastEffect
import app.profile.LoadProfileEffect
import app.profile.NameSavedEffect
import app.rows.RowLabel
import app.scrollbar.ScrollbarDrawer
import app.ui.theme.ThemeMode as ThemeSettings
import typography.AppTypography
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.lang.reflect.Field
import java.util.Locale
import java.util.concurrent.ExecutionException

abstract class ScreenHost {

    abstract fun describe(): String

    companion object {

        @JvmField
        var fieldsMaskField: Field? = null

        /**
         * Lazily holds the int read from Location's static HAS_SPEED_ACCURACY_MASK; null means
         * getHasSpeedAccuracyMask has not yet read it successfully.
         */
        @JvmField
        var hasSpeedAccuracyMask: Int? = null

        /**
         * Same lazy cache for HAS_BEARING_ACCURACY_MASK, filled by getHasBearingAccuracyMask.
         */
        @JvmField
        var hasBearingAccuracyMask: Int? = null

        /**
         * Same lazy cache for HAS_VERTICAL_ACCURACY_MASK, filled by getHasVerticalAccuracyMask.
         */
        @JvmField
        var hasVerticalAccuracyMask: Int? = null

        /**
         * Classifies by Unicode general category, not by ASCII range, and exactly seven
         * punctuation categories return true. For example '_' (connector) and '(' (start) give
         * true, while '+' (math symbol), '$' (currency symbol) and letters give false. It takes a
         * full code point, so a lone surrogate half falls into the surrogate category and gives
         * false.
         */
        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            // Character.getType(Int) returns Int while the category constants are Byte, so each
            // constant is converted before the comparison.
            return when (Character.getType(codePoint)) {
                Character.CONNECTOR_PUNCTUATION.toInt(),
                Character.DASH_PUNCTUATION.toInt(),
                Character.START_PUNCTUATION.toInt(),
                Character.END_PUNCTUATION.toInt(),
                Character.INITIAL_QUOTE_PUNCTUATION.toInt(),
                Character.FINAL_QUOTE_PUNCTUATION.toInt(),
                Character.OTHER_PUNCTUATION.toInt() -> true

                else -> false
            }
        }

        @JvmStatic
        fun isWhitespaceOrNbsp(codePoint: Int): Boolean {
            // Character.isWhitespace excludes the no-break space U+00A0 (code point 160), so it is
            // added here explicitly; other no-break spaces such as U+202F still return false.
            return Character.isWhitespace(codePoint) || codePoint == 160
        }

        /**
         * Declared to return Nothing, so it can stand as an expression on the right of || or ?:,
         * as parseMediaType does after lookingAt().
         */
        @JvmStatic
        fun throwIllegalArgument(message: String): Nothing {
            throw IllegalArgumentException(message)
        }

        /**
         * The Nothing return type lets callers use it where a value is expected; the exception
         * carries the message unchanged.
         */
        @JvmStatic
        fun throwIllegalState(message: String): Nothing {
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun throwIllegalStateError(message: String): Nothing {
            throw IllegalStateException(message)
        }

        /**
         * Only builds the path <applicationContext.filesDir>/datastore/<fileName>; it creates
         * neither the directory nor the file. Going through applicationContext gives the same
         * location whichever Context the extension is called on, and a fileName that contains '/'
         * adds further subdirectories.
         */
        @JvmStatic
        fun Context.getSameUidProcesses(fileName: String): File {
            return File(applicationContext.filesDir, "datastore/$fileName")
        }

        @JvmField
        var lastThread: Thread? = null

        /**
         * Returns true only when the intent is non-null, its action is not the direct-boot receive
         * action, and the extra "google.c.a.e" is exactly the string "1". Missing extras, a
         * missing key or any other value such as "true" give false.
         */
        @JvmStatic
        fun hasAnalyticsFlag(intent: Intent?): Boolean {
            return if (intent == null || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" == intent.action) {
                false
            } else {
                val extras = intent.extras
                extras != null && "1" == extras.getString("google.c.a.e")
            }
        }

        /**
         * Makes two independent reports for an incoming message intent. First, an analytics "_nr"
         * event goes through logToScion when hasAnalyticsFlag holds. Second, a delivery-metrics
         * event goes through the transport factory when export is enabled. A null intent or a
         * direct-boot intent skips both. Only a RuntimeException thrown while building the
         * transport or sending is caught; a failure while fetching the instance id reaches the
         * caller wrapped as a RuntimeException.
         */
        @JvmStatic
        fun exportDeliveryMetrics(intent: Intent?) {
            if (hasAnalyticsFlag(intent)) {
                // The !! cannot fail, because hasAnalyticsFlag already returned false for a null
                // intent.
                logToScion("_nr", intent!!.extras)
            }
            // The intent and its action are checked before isBigQueryExportEnabled, so its
            // FirebaseApp access and preference read happen only for non-direct-boot intents.
            if (intent != null && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action && isBigQueryExportEnabled()) {
                // The factory is read from the static FirebaseMessaging.l at call time. When it is
                // null, the export is skipped with an error log and nothing else happens.
                val transportFactory = FirebaseMessaging.l.get() as j3.g_2?
                if (transportFactory == null) {
                    Log.e(
                        "FirebaseMessaging",
                        "TransportFactory is null. Skip exporting message delivery metrics to Big Query",
                    )
                } else {
                    var event: g5.d_2? = null
                    if (intent != null) {
                        // A missing extras bundle is treated as empty, so every lookup below
                        // returns null or its default.
                        val extras = intent.extras ?: Bundle.EMPTY
                        val ttlValue = extras.get("google.ttl")
                        // TTL may arrive as an Int or as a String: 3600 stays 3600, "3600" parses
                        // to 3600, and "abc" logs a warning and becomes 0. A missing key or any
                        // other type also gives 0.
                        val ttl: Int = if (ttlValue is Int) {
                            ttlValue
                        } else if (ttlValue is String) {
                            try {
                                Integer.parseInt(ttlValue)
                            } catch (e: NumberFormatException) {
                                Log.w("FirebaseMessaging", "Invalid TTL: $ttlValue")
                                0
                            }
                        } else {
                            0
                        }
                        var instanceId = extras.getString("google.to")
                        // A missing or empty "google.to" triggers a lookup through the default
                        // app's Z4.e_2 component. ExecutionException and InterruptedException from
                        // it are rethrown wrapped in RuntimeException, and the cast result may
                        // still be null.
                        if (TextUtils.isEmpty(instanceId)) {
                            try {
                                val firebaseApp = r4.f_2.c()
                                instanceId = com.google.common.util.concurrent.d_2.V(
                                    (firebaseApp.b(Z4.e_2::class.java) as Z4.d_2).c(),
                                ) as String?
                            } catch (e: ExecutionException) {
                                throw RuntimeException(e)
                            } catch (e: InterruptedException) {
                                throw RuntimeException(e)
                            }
                        }
                        val app = r4.f_2.c()
                        app.a()
                        val packageName = app.a.packageName
                        // f5.o_2.l(extras) decides the message type; logToScion uses the same test
                        // to pick "display" or "data".
                        val messageType = if (f5.o_2.l(extras)) g5.b_2.DISPLAY_NOTIFICATION else g5.b_2.DATA_MESSAGE

                        // 1 = high, 2 = normal (also when the priority was reduced), 0 = unknown
                        var deliveredPriority = extras.getString("google.delivered_priority")
                        // Example trace: with no "google.delivered_priority" and
                        // "google.priority_reduced" = "1", the block returns 2 at once. With no
                        // delivered priority and "google.priority" = "high", it gives 1. A value
                        // such as "max", or no priority at all, gives 0.
                        val priority: Int = run {
                            if (deliveredPriority == null) {
                                if ("1" == extras.getString("google.priority_reduced")) {
                                    return@run 2
                                }
                                deliveredPriority = extras.getString("google.priority")
                            }
                            if ("high" == deliveredPriority) {
                                1
                            } else if ("normal" != deliveredPriority) {
                                0
                            } else {
                                2
                            }
                        }
                        // The event carries 10 for high, 5 for normal and 0 for unknown, not the
                        // 1/2/0 code computed above.
                        val priorityValue = if (priority == 2) {
                            5
                        } else if (priority == 1) {
                            10
                        } else {
                            0
                        }

                        // Missing ids and labels become empty strings before the event is built,
                        // so instanceId is the only nullable text argument passed to g5.d_2.
                        val messageId = extras.getString("google.message_id") ?: extras.getString("message_id")
                        val messageIdValue = messageId ?: ""
                        val from = extras.getString("from")
                        // Only a sender that begins with "/topics/" is reported as the topic, e.g.
                        // "/topics/news"; any other "from" value becomes "".
                        val topic = if (from != null && from.startsWith("/topics/")) from else null
                        val topicValue = topic ?: ""
                        val collapseKey = extras.getString("collapse_key") ?: ""
                        val analyticsLabel = extras.getString("google.c.a.m_l") ?: ""
                        val composerLabel = extras.getString("google.c.a.c_l") ?: ""

                        // Tries three sources in order and returns the first number that parses:
                        // the "google.c.sender.id" extra, then the sender id in the app options
                        // (options.e), then the application id (options.b). An application id such
                        // as "1:1234:android:abc" yields 1234 from its second colon-separated
                        // part, while one without the "1:" prefix is parsed whole. Each parse
                        // failure logs a warning and moves on to the next source, and the last
                        // step yields 0 when nothing parses.
                        val projectNumber: Long = run {
                            if (extras.containsKey("google.c.sender.id")) {
                                try {
                                    return@run java.lang.Long.parseLong(extras.getString("google.c.sender.id"))
                                } catch (e: NumberFormatException) {
                                    Log.w("FirebaseMessaging", "error parsing project number", e)
                                }
                            }
                            val firebaseApp = r4.f_2.c()
                            firebaseApp.a()
                            val options = firebaseApp.c
                            val senderId = options.e
                            if (senderId != null) {
                                try {
                                    return@run java.lang.Long.parseLong(senderId)
                                } catch (e: NumberFormatException) {
                                    Log.w("FirebaseMessaging", "error parsing sender ID", e)
                                }
                            }
                            firebaseApp.a()
                            val appId = options.b
                            if (!appId.startsWith("1:")) {
                                try {
                                    java.lang.Long.parseLong(appId)
                                } catch (e: NumberFormatException) {
                                    Log.w("FirebaseMessaging", "error parsing app ID", e)
                                    0L
                                }
                            } else {
                                val parts = appId.split(":")
                                if (parts.size >= 2) {
                                    val number = parts[1]
                                    if (number.isNotEmpty()) {
                                        try {
                                            java.lang.Long.parseLong(number)
                                        } catch (e: NumberFormatException) {
                                            Log.w("FirebaseMessaging", "error parsing app ID", e)
                                            0L
                                        }
                                    } else {
                                        0L
                                    }
                                } else {
                                    0L
                                }
                            }
                        }
                        // Negative results, e.g. a sender id of "-5", are reported as 0, so the
                        // event never carries a negative number.
                        val senderNumber = if (projectNumber > 0L) projectNumber else 0L
                        // g5.d_2 takes these values by position, so the argument order here
                        // decides which event field receives each value.
                        event = g5.d_2(
                            senderNumber,
                            messageIdValue,
                            instanceId,
                            messageType,
                            packageName,
                            collapseKey,
                            priorityValue,
                            ttl,
                            topicValue,
                            analyticsLabel,
                            composerLabel,
                        )
                    }
                    if (event != null) {
                        try {
                            // The product id falls back to the default shown here when the intent
                            // has no int extra "google.product_id".
                            val productId: Int = intent.getIntExtra("google.product_id", 111881503)
                            val productCode = j3.b_2(productId)
                            val encoding = j3.c_2("proto")
                            // A transport is obtained on every call for the name
                            // "FCM_CLIENT_EVENT_LOGGING" with "proto" encoding. The event is
                            // wrapped by g5.e_2 and handed to transport.E together with
                            // j3.d_2.DEFAULT and the product code.
                            val transport = (transportFactory as m3.p_2).a("FCM_CLIENT_EVENT_LOGGING", encoding, q.a_2(19))
                            val extension = g5.e_2(event)
                            transport.E(j3.a_2(extension, j3.d_2.DEFAULT, productCode), q.a_2(23))
                        } catch (e: RuntimeException) {
                            Log.w("FirebaseMessaging", "Failed to send big query analytics payload.", e)
                        }
                    }
                }
            }
        }

        /**
         * Precedence: an explicit "export_to_big_query" value stored in the
         * "com.google.firebase.messaging" shared preferences wins. Next comes the manifest
         * meta-data key "delivery_metrics_exported_to_big_query_enabled". The result is false when
         * neither is present or when the default app access throws.
         */
        @JvmStatic
        fun isBigQueryExportEnabled(): Boolean {
            try {
                // Called only as a check: when it throws IllegalStateException, the method logs
                // and returns false before touching any preferences.
                r4.f_2.c()
            } catch (ignored: IllegalStateException) {
                Log.i(
                    "FirebaseMessaging",
                    "FirebaseApp has not being initialized. Device might be in direct boot mode. Skip exporting delivery metrics to Big Query",
                )
                return false
            }

            val app = r4.f_2.c()
            app.a()
            val context: Context = app.a
            val sharedPref = context.getSharedPreferences(
                "com.google.firebase.messaging",
                0,
            )
            // contains is tested first, so a stored false overrides a true manifest flag, while an
            // absent key falls through to the manifest.
            return if (sharedPref.contains("export_to_big_query")) {
                sharedPref.getBoolean("export_to_big_query", false)
            } else {
                try {
                    val packageManager = context.packageManager
                    if (packageManager != null) {
                        val info = packageManager.getApplicationInfo(
                            context.packageName,
                            PackageManager.GET_META_DATA,
                        )
                        if (info != null &&
                            info.metaData != null &&
                            info.metaData.containsKey("delivery_metrics_exported_to_big_query_enabled")
                        ) {
                            info.metaData
                                .getBoolean("delivery_metrics_exported_to_big_query_enabled", false)
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } catch (ignored: PackageManager.NameNotFoundException) {
                    false
                }
            }
        }

        /**
         * Copies the notification's analytics extras into a new parameter bundle and logs it under
         * origin "fcm" with the given event name. It returns early with an error log when the
         * default app access throws IllegalStateException. When the connector component is missing
         * it only warns, so neither of these two cases throws.
         */
        @JvmStatic
        fun logToScion(event: String, extras: Bundle?) {
            try {
                r4.f_2.c()
            } catch (ignored: IllegalStateException) {
                Log.e(
                    "FirebaseMessaging",
                    "Default FirebaseApp has not been initialized. Skip logging event to GA.",
                )
                return
            }

            // A null bundle is replaced by an empty one, so every lookup below yields null instead
            // of failing.
            val safeExtras = extras ?: Bundle()
            val params = Bundle()

            // Campaign id ("_nmid") and composer label ("_nmn") are copied whenever present, even
            // when empty. Label and message channel below are copied only when non-empty.
            var campaignId = safeExtras.getString("google.c.a.c_id").takeIf { it != null }
            campaignId?.let { params.putString("_nmid", it) }

            var composer = safeExtras.getString("google.c.a.c_l").takeIf { it != null }
            composer?.let { params.putString("_nmn", it) }

            var label = safeExtras.getString("google.c.a.m_l")
            if (!TextUtils.isEmpty(label)) {
                params.putString("label", label)
            }

            var notificationChannel = safeExtras.getString("google.c.a.m_c")
            if (!TextUtils.isEmpty(notificationChannel)) {
                params.putString("message_channel", notificationChannel)
            }

            // Only a topic sender is reported as "_nt": "/topics/news" is kept, while a plain
            // sender id is dropped.
            var fromValue = safeExtras.getString("from")
            if (fromValue != null) {
                if (!fromValue.startsWith("/topics/")) {
                    fromValue = null
                }
            }
            fromValue?.let { params.putString("_nt", it) }

            // Timestamp ("_nmt") and use-device-time ("_ndt") arrive as strings and are stored as
            // ints. "123" becomes 123, while "abc" or a number outside the Int range logs a
            // warning and the parameter is left out.
            var timestamp = safeExtras.getString("google.c.a.ts").takeIf { it != null }
            timestamp?.let {
                try {
                    params.putInt("_nmt", Integer.parseInt(it))
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e)
                }
            }

            var useDeviceTimeRaw = if (safeExtras.containsKey("google.c.a.udt")) {
                safeExtras.getString("google.c.a.udt")
            } else null
            useDeviceTimeRaw?.let {
                try {
                    params.putInt("_ndt", Integer.parseInt(it))
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e)
                }
            }

            // The message-type parameter "_nmc" is "display" or "data", chosen by the same
            // f5.o_2.l test used for delivery metrics. It is added only for the events "_nr" and
            // "_nf".
            val isDirectBoot = if (f5.o_2.l(safeExtras)) "display" else "data"
            if ("_nr" == event || "_nf" == event) {
                params.putString("_nmc", isDirectBoot)
            }

            // The full payload is written to logcat only when the "FirebaseMessaging" tag is
            // loggable at DEBUG.
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d(
                    "FirebaseMessaging",
                    "Logging to scion event=$event scionPayload=$params",
                )
            }

            // The connector is looked up on every call; when present, the bundle is passed with
            // origin "fcm" through v4.c_2.a.
            val connector = r4.f_2.c()
                .b(v4.b_2::class.java) as v4.b_2?
            if (connector != null) {
                (connector as v4.c_2).a("fcm", event, params)
            } else {
                Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing")
            }
        }

        /**
         * Matches the type/subtype prefix with the pattern nd.q_2.d and lowercases both parts in
         * Locale.US, so results do not change with the device language. It then scans the rest of
         * the string with the parameter pattern nd.q_2.e. Parameters go into one flat list in
         * which each name is followed by its value, so two parameters yield four entries. Any text
         * the parameter pattern cannot match raises IllegalArgumentException.
         */
        @JvmStatic
        fun parseMediaType(contentType: String): nd.q_2 {
            val typeSubtype = nd.q_2.d
            val match = typeSubtype.matcher(contentType)
            // lookingAt anchors at the start but does not need to consume the whole string; the
            // parameter loop handles the remainder.
            match.lookingAt() || throwIllegalArgument("No subtype found for: \"$contentType\"")
            val type = match.group(1).lowercase(Locale.US)
            val subtype = match.group(2).lowercase(Locale.US)
            val parameterNamesAndValues = mutableListOf<String?>()
            val parameter = nd.q_2.e.matcher(contentType)
            // s is the scan position in contentType. Each match moves it to the match end, and the
            // loop ends when s reaches the string length.
            var s = match.end()
            while (s < contentType.length) {
                // Limiting the region to [s, length) makes lookingAt start matching exactly at s
                // instead of at the start of the string.
                parameter.region(s, contentType.length)
                if (parameter.lookingAt()) {
                    val name = parameter.group(1)
                    if (name != null) {
                        var value = parameter.group(2)
                        // A null group 2 means the value came from group 3. Otherwise, a value
                        // wrapped in single quotes and longer than two characters is unwrapped, so
                        // "'x'" becomes "x" while "''" is kept unchanged.
                        if (value == null) {
                            value = parameter.group(3)
                        } else if (value.startsWith("'") && value.endsWith("'") && value.length > 2) {
                            value = value.substring(1, value.length - 1)
                        }
                        parameterNamesAndValues.add(name)
                        parameterNamesAndValues.add(value)
                        s = parameter.end()
                    } else {
                        s = parameter.end()
                    }
                } else {
                    // The message includes both the unparsed remainder from s onward and the full
                    // input.
                    val value = contentType.substring(s)
                    throwIllegalArgument("Parameter is not formatted correctly: \"$value\" for: \"$contentType\"")
                }
            }
            return nd.q_2(
                contentType,
                type,
                parameterNamesAndValues.toTypedArray(),
            )
        }

        /**
         * Turns the IllegalArgumentException raised for malformed input into null; any other
         * exception still propagates.
         */
        @JvmStatic
        fun parseMediaTypeOrNull(contentType: String): nd.q_2? {
            return try {
                parseMediaType(contentType)
            } catch (ignored: IllegalArgumentException) {
                null
            }
        }

        /**
         * Reads Location's static HAS_BEARING_ACCURACY_MASK once through reflection and keeps it
         * in hasBearingAccuracyMask. If the field is absent, getDeclaredField throws
         * NoSuchFieldException, nothing is cached, and the next call tries again.
         */
        @JvmStatic
        fun getHasBearingAccuracyMask(): Int {
            if (hasBearingAccuracyMask == null) {
                val field = Location::class.java.getDeclaredField("HAS_BEARING_ACCURACY_MASK")
                field.isAccessible = true
                hasBearingAccuracyMask = field.getInt(null)
            }
            return hasBearingAccuracyMask!!
        }

        /**
         * Same lazy pattern for HAS_SPEED_ACCURACY_MASK. getInt(null) reads a static field, so the
         * call fails if the field is not static.
         */
        @JvmStatic
        fun getHasSpeedAccuracyMask(): Int {
            if (hasSpeedAccuracyMask == null) {
                val field = Location::class.java.getDeclaredField("HAS_SPEED_ACCURACY_MASK")
                field.isAccessible = true
                hasSpeedAccuracyMask = field.getInt(null)
            }
            return hasSpeedAccuracyMask!!
        }

        /**
         * Same lazy pattern for HAS_VERTICAL_ACCURACY_MASK, cached in hasVerticalAccuracyMask.
         */
        @JvmStatic
        fun getHasVerticalAccuracyMask(): Int {
            if (hasVerticalAccuracyMask == null) {
                val field = Location::class.java.getDeclaredField("HAS_VERTICAL_ACCURACY_MASK")
                field.isAccessible = true
                hasVerticalAccuracyMask = field.getInt(null)
            }
            return hasVerticalAccuracyMask!!
        }

        /**
         * Caches the Field object itself rather than a value, unlike the three mask getters.
         * isAccessible is set once before caching, so the returned Field needs no further setup
         * before it is read or written.
         */
        @JvmStatic
        fun getFieldsMaskField(): Field {
            if (fieldsMaskField == null) {
                val field = Location::class.java.getDeclaredField("mFieldsMask")
                field.isAccessible = true
                fieldsMaskField = field
            }
            return fieldsMaskField!!
        }

        /**
         * Applies only when the sub descriptor is a gc.f_2 and the super descriptor is a Vb.u_2;
         * otherwise it returns false. It walks the pairs that ub.m_2.p0 builds from both
         * a_5().r0() parameter lists. It returns true at the first pair where
         * mapValueParameterType yields an mc.j for one side but not for the other.
         */
        @JvmStatic
        fun hasIncompatibleValueParameterKinds(superDescriptor: Vb.b_2, subDescriptor: Vb.b_2): Boolean {
            if (subDescriptor is gc.f_2 && superDescriptor is Vb.u_2) {
                subDescriptor.r0().size
                superDescriptor.r0().size
                val subParameters = subDescriptor.a_5().r0()
                val superParameters = superDescriptor.a_5().r0()
                for (item in ub.m_2.p0(subParameters, superParameters) as Iterable<*>) {
                    val pair = item as kotlin.h_2<*, *>
                    val subParameter = pair.p as Yb.U_2
                    val superParameter = pair.q as Yb.U_2
                    val subIsPrimitive = mapValueParameterType(subDescriptor as Vb.u_2, subParameter) is mc.j
                    if (subIsPrimitive != mapValueParameterType(superDescriptor, superParameter) is mc.j) {
                        return true
                    }
                }
            }
            return false
        }

        /** Extra left offset of an ellipsized left-to-right line that starts before x = 0. */
        @JvmStatic
        fun getEllipsizedLeftPadding(layout: Layout, line: Int, paint: Paint): Float {
            val lineLeft = layout.getLineLeft(line)
            // Only left-to-right paragraphs (direction 1, Layout.DIR_LEFT_TO_RIGHT) that are
            // ellipsized and whose line left is negative qualify; every other line returns 0.
            if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0f) {
                val lineStart = layout.getLineStart(line)
                // ellipsisX is the distance from the line's left edge to the start of the
                // ellipsis. Adding the width of U+2026 gives the width of the visible text.
                val ellipsisX = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
                val textWidth = paint.measureText("\u2026") + ellipsisX
                val absLeft: Float
                val free: Float
                // Centered lines split the free width in half; both branches add |lineLeft| in the
                // same way.
                if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                    absLeft = Math.abs(lineLeft)
                    free = (layout.width - textWidth) / 2.0f
                } else {
                    absLeft = Math.abs(lineLeft)
                    free = layout.width - textWidth
                }
                // Worked example: width 100, lineLeft -20, ellipsis start at x 60 and an ellipsis
                // glyph 10 wide give ellipsisX 80 and textWidth 90. A normal line then returns
                // (100 - 90) + 20 = 30, and a centered one returns 5 + 20 = 25.
                return free + absLeft
            }
            return 0.0f
        }

        /** Extra right offset of an ellipsized right-to-left line that ends past the layout width. */
        @JvmStatic
        fun getEllipsizedRightPadding(layout: Layout, line: Int, paint: Paint): Float {
            // Mirror of getEllipsizedLeftPadding. Only ellipsized right-to-left lines (direction
            // -1, Layout.DIR_RIGHT_TO_LEFT) whose right edge lies past the layout width qualify;
            // anything else returns 0.
            if (layout.getEllipsisCount(line) > 0) {
                val paragraphDirection = layout.getParagraphDirection(line)
                if (paragraphDirection == -1 && layout.width < layout.getLineRight(line)) {
                    val lineStart = layout.getLineStart(line)
                    val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
                    // Measured from the ellipsis start to the line's right edge, then widened by
                    // the width of U+2026.
                    val ellipsisWidth = layout.getLineRight(line) - primaryHorizontal
                    val textWidth = paint.measureText("\u2026") + ellipsisWidth
                    val overflow: Float
                    val free: Float
                    if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                        overflow = layout.width - layout.getLineRight(line)
                        free = (layout.width - textWidth) / 2.0f
                    } else {
                        overflow = layout.width - layout.getLineRight(line)
                        free = layout.width - textWidth
                    }
                    // Worked example: width 100, lineRight 120, ellipsis start at x 40 and a
                    // 10-wide ellipsis give textWidth 90 and overflow -20. A normal line then
                    // returns -20 - 10 = -30, and a centered one returns -20 - 5 = -25.
                    return overflow - free
                }
            }
            return 0.0f
        }

        /** Returns the line under [position], or -1 when the position lies outside the text. */
        @JvmStatic
        fun lineIndexAt(multiParagraph: Q0.n_2, position: Long, viewConfiguration: I0.b1_2?): Int {
            // tolerance is viewConfiguration.f(), or 0 when no configuration is given, so a null
            // configuration checks the bounds exactly.
            val tolerance: Float = if (viewConfiguration != null) {
                viewConfiguration.f()
            } else {
                0.0f
            }
            val line = multiParagraph.c(o0.c_2.e(position))
            // The line is kept only if none of the four tests fail. The o0.c_2.e coordinate must
            // lie within [multiParagraph.d(line) - tolerance, multiParagraph.b(line) + tolerance],
            // and the o0.c_2.d coordinate must lie within [-tolerance, multiParagraph.d +
            // tolerance]. With tolerance 4 and a horizontal bound of 100, d-coordinates -3 and 104
            // pass, while -5 returns -1.
            if (!(o0.c_2.e(position) < multiParagraph.d(line) - tolerance) &&
                !(o0.c_2.e(position) > multiParagraph.b(line) + tolerance) &&
                !(o0.c_2.d(position) < -tolerance) &&
                !(o0.c_2.d(position) > multiParagraph.d + tolerance)
            ) {
                return line
            }
            return -1
        }

        /**
         * Returns Q0.I_2.b when either state.d() or state.c() is null. Otherwise the rect is
         * passed through rect.j with coordinates.u(0L), and multiParagraph.f then applies the
         * granularity and the inclusion rule Q0.E_2.b.
         */
        @JvmStatic
        fun rangeInRect(state: L.a0_2, rect: o0.d_2, granularity: Int): Long {
            val layoutResult = state.d()
            val multiParagraph: Q0.n_2? = if (layoutResult != null) {
                layoutResult.a.b
            } else {
                null
            }
            val coordinates = state.c()
            val inclusion = Q0.E_2.b
            return if (multiParagraph != null && coordinates != null) {
                multiParagraph.f(rect.j(coordinates.u(0L)), granularity, inclusion)
            } else {
                Q0.I_2.b
            }
        }

        /**
         * Takes the characters of value.a between the two offsets that Q0.I_2.e and Q0.I_2.d
         * derive from the packed selection value.b.
         */
        @JvmStatic
        fun getSelectedText(value: W0.A_2): Q0.f_2 {
            val text = value.a
            val selection = value.b
            return text.subSequence(Q0.I_2.e(selection), Q0.I_2.d(selection))
        }

        /**
         * Starts at Q0.I_2.d(selection) and clamps the end to the text length. With a 10-character
         * text, an offset of 8 and maxChars 5, the result covers [8, 10), which is two characters.
         */
        @JvmStatic
        fun getTextAfterSelection(value: W0.A_2, maxChars: Int): Q0.f_2 {
            val text = value.a
            val selection = value.b
            return text.subSequence(Q0.I_2.d(selection), Math.min(Q0.I_2.d(selection) + maxChars, value.a.p.length))
        }

        /**
         * Counts backwards from Q0.I_2.e(selection) and clamps at 0. An offset of 3 with maxChars
         * 5 yields [0, 3), which is three characters.
         */
        @JvmStatic
        fun getTextBeforeSelection(value: W0.A_2, maxChars: Int): Q0.f_2 {
            val text = value.a
            val selection = value.b
            return text.subSequence(Math.max(0, Q0.I_2.e(selection) - maxChars), Q0.I_2.e(selection))
        }

        /** Maps a single-bit inset type to its bit index. */
        @JvmStatic
        fun typeIndex(type: Int): Int {
            // Exactly nine values are accepted, each a single power of two from 1 to 256. 16 maps
            // to 4 and 256 maps to 8, while 0, a combined mask such as 3, or 512 throws
            // IllegalArgumentException.
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
            }
        }

        /**
         * Returns check.a() only when check.c(function) is false and returns null when it is true,
         * so a null result means the check passed.
         */
        @JvmStatic
        fun describeFailure(check: Qc.e_2, function: gc.f_2): String? {
            return if (!check.c(function)) check.a() else null
        }

        /** Whitespace that does not break the line. */
        @JvmStatic
        fun isInlineWhitespace(codePoint: Int): Boolean {
            // Builds on isWhitespaceOrNbsp and removes line breaks: code point 10 ('\n') and the
            // Character types 13 and 14 (LINE_SEPARATOR and PARAGRAPH_SEPARATOR). So ' ', '\t' and
            // U+00A0 return true, while '\n' and U+2028 return false.
            if (isWhitespaceOrNbsp(codePoint)) {
                val type = Character.getType(codePoint)
                if (type != 14 && type != 13 && codePoint != 10) {
                    return true
                }
            }
            return false
        }

        /**
         * Maps a type to a JVM type name. It recurses for rewritten function types, intersection
         * types, array elements, inline-class underlying types, type-parameter bounds and the
         * final descriptor case. Most results are reported through writeGenericType before they
         * are returned. The error-class and array branches return without calling it at this
         * level, and the type-parameter branch passes Tc.c_2.p instead. Unsupported shapes throw
         * IllegalArgumentException, UnsupportedOperationException or AssertionError rather than
         * returning a fallback.
         */
        @JvmStatic
        fun mapType(
            kotlinType: Kc.x_2,
            mode: mc.q_2,
            writeGenericType: Function3<Kc.x_2, Any, mc.q_2, Unit>,
        ): Any {
            val defaultConfiguration = mc.f_2.d
            // When a.a_2.X holds, the type is rebuilt through a.a_2.J with the same built-ins,
            // annotations, receiver and context receivers. Its parameter list gains one trailing
            // type made from continuationConstructor and the original return type. Nullability is
            // carried over through D0_3(x0()), and the rebuilt type is mapped in place of the
            // original.
            if (a.a_2.X(kotlinType)) {
                a.a_2.X(kotlinType)
                val builtIns = N2.f_2.I(kotlinType)
                val annotations = kotlinType.annotations
                val receiverType = a.a_2.S(kotlinType)
                val contextReceiverTypes = a.a_2.O(kotlinType)
                val parameterProjections = a.a_2.T(kotlinType) as Iterable<*>
                val parameterTypes = ArrayList<Any?>(ub.o_2.q(parameterProjections, 10))
                for (projection in parameterProjections) {
                    parameterTypes.add((projection as Kc.S_2).b())
                }
                val attributes = Kc.I_2.r
                val continuationConstructor = Sb.o_2.a.t()
                a.a_2.W(kotlinType)
                val returnType = (ub.m_2.Q(kotlinType.m0()) as Kc.S_2).b()
                return mapType(
                    a.a_2.J(
                        builtIns,
                        annotations,
                        receiverType,
                        contextReceiverTypes,
                        ub.m_2.Y(
                            parameterTypes,
                            Kc.e_2.r(attributes, continuationConstructor, pc.a_2.f(N2.f_2.v(returnType)), false),
                        ),
                        N2.f_2.I(kotlinType).o(),
                        false,
                    ).D0_3(kotlinType.x0()),
                    mode,
                    writeGenericType,
                )
            }
            val typeConstructor = Lc.m_2.p.v(kotlinType)
            var mapped: Any? = null
            // Lc.g_2.y gates the direct mappings: primitive types, primitive arrays and built-in
            // classes that have a class id. Each of these checks first requires a Kc.N_2
            // constructor and throws IllegalArgumentException otherwise.
            if (Lc.g_2.y(typeConstructor)) {
                if (typeConstructor !is Kc.N_2) {
                    throw IllegalArgumentException(
                        "ClassicTypeSystemContext couldn't handle: $typeConstructor, ${typeConstructor::class}",
                    )
                }
                val primitiveType = Sb.h_2.t(typeConstructor.l() as Vb.e_2)
                if (primitiveType != null) {
                    // Primitive ordinals 0 to 7 select mc.k_2.a through mc.k_2.h in order; any
                    // other ordinal throws NoWhenBranchMatchedException.
                    val jvmPrimitive: mc.j = when (primitiveType.ordinal) {
                        0 -> mc.k_2.a
                        1 -> mc.k_2.b
                        2 -> mc.k_2.c
                        3 -> mc.k_2.d
                        4 -> mc.k_2.e
                        5 -> mc.k_2.f
                        6 -> mc.k_2.g
                        7 -> mc.k_2.h
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A nullable type counts as nullable outright; otherwise Lc.g_2.u with
                    // ec.y_2.p decides the flag passed along with the primitive.
                    val nullable = if (!Lc.g_2.H(kotlinType)) {
                        Lc.g_2.u(kotlinType, ec.y_2.p)
                    } else {
                        true
                    }
                    mapped = E2.B_2.z(jvmPrimitive, nullable)
                } else {
                    if (typeConstructor !is Kc.N_2) {
                        throw IllegalArgumentException(
                            "ClassicTypeSystemContext couldn't handle: $typeConstructor, ${typeConstructor::class}",
                        )
                    }
                    val arrayType = Sb.h_2.r(typeConstructor.l() as Vb.e_2)
                    // A primitive array becomes "[" plus the element descriptor taken from
                    // Bc.c_2.D, so an element whose c() is "I" gives "[I". A missing table entry
                    // raises NullPointerException after Bc.c_2.a(4).
                    if (arrayType != null) {
                        val elementPrimitive = Bc.c_2.D.get(arrayType) as Bc.c_2?
                        if (elementPrimitive == null) {
                            Bc.c_2.a(4)
                            throw NullPointerException()
                        }
                        mapped = mc.f_2.c("[" + elementPrimitive.c())
                    } else {
                        if (typeConstructor !is Kc.N_2) {
                            throw IllegalArgumentException(
                                "ClassicTypeSystemContext couldn't handle: $typeConstructor, ${typeConstructor::class}",
                            )
                        }
                        val classifier = typeConstructor.l()
                        if (classifier != null && Sb.h_2.H(classifier)) {
                            if (typeConstructor !is Kc.N_2) {
                                throw IllegalArgumentException(
                                    "ClassicTypeSystemContext couldn't handle: $typeConstructor, ${typeConstructor::class}",
                                )
                            }
                            val fqName = Ac.f_2.h(typeConstructor.l() as Vb.e_2)
                            val classId = Ub.d_2.f(fqName)
                            // A built-in class is replaced by the internal name of the class id
                            // that Ub.d_2.f finds. When mode.g is false and that id appears in
                            // Ub.d_2.n, mapped stays null and the type falls through to the
                            // ordinary class handling below.
                            if (classId != null) {
                                // mutable collection mappings are skipped unless the mode asks for them
                                val isMutableMapping = !mode.g &&
                                    (Ub.d_2.n as Iterable<*>).any { (it as Ub.c_2).a == classId }
                                if (!isMutableMapping) {
                                    val internalName = Bc.b_2.b(classId).e()
                                    mapped = mc.f_2.d(internalName)
                                }
                            }
                        }
                    }
                }
            }
            // Every direct mapping is passed through E2.B_2.z with mode.a, reported to
            // writeGenericType with the original type, and returned without further checks.
            if (mapped != null) {
                val boxed = E2.B_2.z(mapped, mode.a)
                writeGenericType.invoke(kotlinType, boxed, mode)
                return boxed
            }
            val constructor = kotlinType.w0()
            // An intersection constructor is mapped through its alternative type; without one, the
            // AssertionError lists the component types.
            if (constructor is Kc.w_2) {
                val alternative = constructor.a_4
                if (alternative == null) {
                    val types = constructor.b
                    throw AssertionError(
                        "There should be no intersection type in existing descriptors, but found: "
                            .plus(ub.m_2.O(types, null, null, null, null, 63)),
                    )
                }
                return mapType(N2.f_2.R(alternative), mode, writeGenericType)
            }
            val descriptor = constructor.l()
                ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")
            // Error classes map to the fixed internal name error/NonExistentClass instead of
            // throwing.
            if (Mc.l_2.f(descriptor)) {
                val errorType = mc.f_2.d("error/NonExistentClass")
                descriptor as Vb.e_2
                return errorType
            }
            val isClass = descriptor is Vb.e_2
            val forAnnotation = mode.c
            // Arrays need exactly one type argument. An in-projected element becomes
            // java/lang/Object. Otherwise, unless mode.c is set, the argument mode follows the
            // variance ordinal: 0 uses mode.i, 1 uses mode.h and any other uses mode.f, each
            // falling back to mode. The result is "[" plus the element descriptor from mc.f_2.h.
            if (isClass && Sb.h_2.y(kotlinType)) {
                if (kotlinType.m0().size != 1) {
                    throw UnsupportedOperationException("arrays must have one type argument")
                }
                val argument = kotlinType.m0()[0] as Kc.S_2
                val elementType = argument.b()
                val elementMapped: Any
                if (argument.a() == Kc.e0_2.IN_VARIANCE) {
                    elementMapped = mc.f_2.d("java/lang/Object")
                } else {
                    val variance = argument.a()
                    val argumentMode: mc.q_2 = if (!forAnnotation) {
                        when (variance.ordinal) {
                            0 -> mode.i ?: mode
                            1 -> mode.h ?: mode
                            else -> mode.f ?: mode
                        }
                    } else {
                        mode
                    }
                    elementMapped = mapType(elementType, argumentMode, writeGenericType)
                }
                return mc.f_2.c("[" + mc.f_2.h(elementMapped as mc.k_2))
            }
            if (isClass) {
                // When wc.h_2.b(descriptor) holds and mode.b is false, the type returned by
                // Kc.c_2.c is mapped with a copy of mode whose second constructor argument is
                // true. If Kc.c_2.c returns null, the class is mapped normally.
                if (wc.h_2.b(descriptor) && !mode.b) {
                    val inlineClassType = Kc.c_2.c(kotlinType, HashSet<Any?>()) as Kc.x_2?
                    if (inlineClassType != null) {
                        return mapType(
                            inlineClassType,
                            mc.q_2(mode.a, true, mode.c, mode.d, mode.e, mode.f, mode.g, mode.h, mode.i, false, 512),
                            writeGenericType,
                        )
                    }
                }
                // With mode.c set, a class that matches Sb.m_2.P maps to java/lang/Class.
                if (forAnnotation) {
                    if (Sb.h_2.b(descriptor as Vb.e_2, Sb.m_2.P)) {
                        val classType = mc.f_2.d("java/lang/Class")
                        writeGenericType.invoke(kotlinType, classType, mode)
                        return classType
                    }
                }
                var classDescriptor = descriptor as Vb.e_2
                classDescriptor.a()
                // An ENUM_ENTRY descriptor is replaced by its k_4() before the internal name is
                // computed.
                if (classDescriptor.h() == Vb.f_2.ENUM_ENTRY) {
                    classDescriptor = classDescriptor.k_4() as Vb.e_2
                }
                val original = classDescriptor.a()
                val classType = mc.f_2.d(computeInternalName(original, defaultConfiguration))
                writeGenericType.invoke(kotlinType, classType, mode)
                return classType
            }
            // A type parameter is mapped through its upper bound from N2.f_2.J, made nullable when
            // kotlinType.x0() is true, and with Tc.c_2.p as the writer instead of
            // writeGenericType.
            if (descriptor is Vb.T_2) {
                val upperBound = N2.f_2.J(descriptor)
                return mapType(if (kotlinType.x0()) Kc.b0_2.g(upperBound, true) else upperBound, mode, Tc.c_2.p)
            }
            // The final case requires a Vb.S_2 descriptor and mode.j, and maps the type returned
            // by N0(); anything else throws UnsupportedOperationException.
            if (descriptor !is Vb.S_2 || !mode.j) {
                throw UnsupportedOperationException("Unknown type $kotlinType")
            }
            return mapType((descriptor as Ic.v_2).N0(), mode, writeGenericType)
        }

        /**
         * Maps one parameter of function to its JVM type, normally as mapType(parameter.type) with
         * mode mc.q_2.k and Tc.c_2.p (held as doNothing) as the writer. Two cases instead map the
         * parameter type made nullable with Kc.b0_2.g(type, true). The first is a one-parameter
         * "remove" whose first parameter maps to INT while the overridden function's maps to
         * java/lang/Object in the container equal to Sb.m_2.J.i(). The second is a one-parameter
         * function in a class accepted by Sb.h_2.t whose parameter class has the same Ac.f_2.g
         * value as that class.
         */
        @JvmStatic
        fun mapValueParameterType(function: Vb.u_2, parameter: Yb.U_2): mc.k_2 {
            val isRemove = (function as Yb.p_2).name.b() == "remove"
            val doNothing = Tc.c_2.p
            var parameterClass: Vb.e_2? = null
            // The remove case is tried only for a function named remove with one parameter, whose
            // k_4() is not a gc.c_2 and for which Sb.h_2.z is false. If any later check in this
            // block fails, the general rules below still apply.
            if (isRemove && function.r0().size == 1 && Ac.f_2.k(function).k_4() !is gc.c_2 && !Sb.h_2.z(function)) {
                val firstParameterType = (ub.m_2.b0(function.a_5().r0()) as Yb.U_2).type
                val mapped = mapType(firstParameterType, mc.q_2.k, doNothing) as mc.k_2
                val primitive: mc.j? = if (mapped is mc.j) mapped else null
                if ((if (primitive != null) primitive.i else null) == Bc.c_2.INT) {
                    val overridden = ec.f_2.a(function)
                    if (overridden != null) {
                        val overriddenType = (ub.m_2.b0(overridden.a_5().r0()) as Yb.U_2).type
                        val overriddenMapped = mapType(overriddenType, mc.q_2.k, doNothing) as mc.k_2
                        val container = overridden.k_4()
                        if (Ac.f_2.h(container) == Sb.m_2.J.i() && overriddenMapped is mc.i_2 &&
                            overriddenMapped.i == "java/lang/Object"
                        ) {
                            return mapType(Kc.b0_2.g(parameter.type, true), mc.q_2.k, doNothing) as mc.k_2
                        }
                    }
                }
            }
            // Functions with zero or several parameters, and functions outside a class, always
            // take the plain mapping.
            if (function.r0().size != 1) {
                return mapType(parameter.type, mc.q_2.k, doNothing) as mc.k_2
            }
            val container = function.k_4()
            val containerClass: Vb.e_2? = if (container is Vb.e_2) container else null
            if (containerClass == null) {
                return mapType(parameter.type, mc.q_2.k, doNothing) as mc.k_2
            }
            val classifier = (ub.m_2.b0(function.r0()) as Yb.U_2).type.w0().l()
            if (classifier is Vb.e_2) {
                parameterClass = classifier
            }
            // The nullable mapping needs a parameter type with a class classifier, a container
            // accepted by Sb.h_2.t, and matching Ac.f_2.g values for both classes; otherwise the
            // plain mapping is used.
            if (parameterClass == null || Sb.h_2.t(containerClass) == null ||
                Ac.f_2.g(containerClass) != Ac.f_2.g(parameterClass)
            ) {
                return mapType(parameter.type, mc.q_2.k, doNothing) as mc.k_2
            }
            return mapType(Kc.b0_2.g(parameter.type, true), mc.q_2.k, doNothing) as mc.k_2
        }

        /**
         * Shows DropdownField for one custom field with its label, its options and
         * OptionStyle.DEFAULT. Only a FieldOption value counts as the current selection; any other
         * value shows nothing selected. Choices go to S.W0_2(19, customField, onValueChange). It
         * builds no change mask and has no skip path, so its body runs on every call.
         */
        @JvmStatic
        fun CustomFieldDropdown(
            customField: CustomField,
            onValueChange: (CustomField, Any?) -> Unit,
            composer: W.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as W.p_2
            composerImpl.V(-624728575)
            val value = customField.value
            val selected = if (value is FieldOption) value else null
            val style = OptionStyle.DEFAULT
            val onSelect = S.W0_2(19, customField, onValueChange)
            DropdownField.show(
                null, customField.label, selected, customField.options, style, onSelect, 0, null, null,
                composerImpl, 28672, 449,
            )
            // When composerImpl.s() returns a scope, its d receives a lambda that calls this
            // function again with the same arguments and changed or 1. Every Compose function
            // below ends the same way. The bit 0 set here is what the view-model functions test
            // with (changed and 1).
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { nextComposer: W.l_2, _: Int ->
                    CustomFieldDropdown(customField, onValueChange, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Draws a clickable row with an icon, a small spacer and the environment's display name,
         * all tinted with color. Each of the six parameters owns a three-bit slot of changed and
         * dirty, in order: currentEnvironment 0xe, color 0x70, style 0x380, onClick 0x1c00,
         * modifier 0xe000, arrangement 0x70000. Bits 0x10 and 0x20 of defaults mark modifier and
         * arrangement as omitted, in which case they become i0.o_2.a and D.j.a.
         */
        @JvmStatic
        fun EnvironmentRow(
            currentEnvironment: Environment,
            color: Long,
            style: Q0.J_2?,
            onClick: () -> Unit,
            modifier: i0.r_2?,
            arrangement: D.f_2?,
            composer: W.l_2,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as W.p_2
            composerImpl.V(-957867575)
            // A slot already filled in changed is kept. An empty slot is set from the composer
            // test: with changed 0, composerImpl.f(currentEnvironment) gives 4 when true and 2
            // when false, which is the "tested false" value. The later slots follow the same rule
            // with 16/32, 128/256, 1024/2048 and so on.
            var dirty: Int = if ((changed and 0xe) == 0) {
                (if (composerImpl.f(currentEnvironment)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.e(color)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.f(style)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.h(onClick)) 2048 else 1024)
            }
            // An omitted modifier or arrangement sets its slot to 0x6000 or 0x30000, which passes
            // the skip test below just like an argument that tested false.
            val modifierDefault = defaults and 0x10
            var modifierArg = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 16384 else 8192)
            }
            val arrangementDefault = defaults and 0x20
            var arrangementArg = arrangement
            if (arrangementDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.f(arrangement)) 131072 else 65536)
            }
            // Skipping needs bit 0 clear, every slot in the "tested false" pattern, and
            // composerImpl.z() true. For example, changed 0 with all six tests false gives dirty 2
            // + 16 + 128 + 1024 + 8192 + 65536 = 74898, which passes. A single test returning
            // true, such as onClick giving 2048 instead of 1024, changes the masked value, and the
            // body runs.
            if ((0x5b6db and dirty) == 74898 && composerImpl.z()) {
                composerImpl.N()
            } else {
                val base = i0.o_2.a
                if (modifierDefault != 0) {
                    modifierArg = base
                }
                if (arrangementDefault != 0) {
                    arrangementArg = D.j.a
                }
                val alignment = i0.b_2.z
                val interactionSource = o2.a_2.f(0, composerImpl, 640369618)
                // The click lambda Ic.q_2(1, onClick) is rebuilt when onClick's slot equals 2048
                // or the cache holds W.k_2.a; otherwise the stored lambda is reused.
                val invalid = (dirty and 0x1c00) == 2048
                var cached = composerImpl.I()
                if (invalid || cached == W.k_2.a) {
                    cached = Ic.q_2(1, onClick)
                    composerImpl.d0(cached)
                }
                val clickAction = cached as () -> Unit
                composerImpl.q(false)
                val clickableModifier = com.google.common.util.concurrent.d_2.Z(modifierArg, interactionSource, clickAction)
                val rowPolicy = D.l0_2.b(
                    arrangementArg, alignment, composerImpl,
                    (((((dirty shr 12) and 0x70) or 0x180) shr 3) and 0xe) or 0x30,
                )
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = i0.a_2.d(composerImpl, clickableModifier)
                val nodeConstructor = H0.j.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.g0()
                }
                W.d_2.V(H0.j.g, composerImpl, rowPolicy)
                W.d_2.V(H0.j.f, composerImpl, localMap)
                val setCompositeKeyHash = H0.j.j
                if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
                    o2.a_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                W.d_2.V(H0.j.d, composerImpl, materialized)
                // The icon call gets the color slot moved to 0x1c00 by shl 6. The text call
                // further down gets the color slot moved to 0x380 by shl 3 and the style slot
                // moved to 0x380000 by shl 12.
                S.s0_2.a(
                    vd.l_2.I(2131230898, composerImpl, 0),
                    E2.B_2.a0(composerImpl, 2131820621),
                    androidx.compose.foundation.layout.c_2.j(base, 16f),
                    color,
                    composerImpl,
                    ((dirty shl 6) and 0x1c00) or 0x188,
                    0,
                )
                M3.e_2.i(Dimens.current(composerImpl).spacingSmall, composerImpl, 0)
                S.G2_2.a(
                    currentEnvironment.displayName(), null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, style, composerImpl, (dirty shl 3) and 0x380, (dirty shl 12) and 0x380000, 65530,
                )
                composerImpl.q(true)
            }
            val scope = composerImpl.s()
            if (scope != null) {
                // The stored lambda passes modifierArg and arrangementArg, which hold the
                // substituted defaults only when the body ran, together with the original defaults
                // mask.
                scope.d = { nextComposer: W.l_2, _: Int ->
                    EnvironmentRow(
                        currentEnvironment, color, style, onClick, modifierArg, arrangementArg,
                        nextComposer, changed or 1, defaults,
                    )
                }
            }
        }

        /**
         * Resolves a LogsViewModel when needed and passes a theme-dependent color to Ib.a_2.d. It
         * hands the latest events value and a LogEventHandler to Nb.J_2.f, shows the clear-logs
         * confirmation while isClearDialogVisible is true, and renders LogsContent with the
         * collected logs. onBack owns slot 0xe. The viewModel slot 0x70 is never tested against
         * the argument and is forced to 16.
         */
        @JvmStatic
        fun LogsScreen(onBack: () -> Unit, viewModel: LogsViewModel?, composer: W.l_2, changed: Int) {
            val composerImpl = composer as W.p_2
            composerImpl.V(1478695605)
            val dirty = (if ((changed and 0xe) == 0) {
                (if (composerImpl.h(onBack)) 4 else 2) or changed
            } else {
                changed
            }) or 0x10
            var model: LogsViewModel?
            if ((dirty and 0x5b) == 18 && composerImpl.z()) {
                composerImpl.N()
                model = viewModel
            } else {
                composerImpl.P()
                val resolvedDirty: Int
                // When bit 0 of changed is set and composerImpl.y() is false, the passed viewModel
                // is reused. Otherwise one is resolved from the current ViewModelStoreOwner, which
                // throws IllegalStateException when no owner is provided. Both paths clear the
                // viewModel slot from resolvedDirty.
                if ((changed and 1) != 0 && !composerImpl.y()) {
                    composerImpl.N()
                    model = viewModel
                    resolvedDirty = dirty and 0x70.inv()
                } else {
                    composerImpl.U(1890788296)
                    val owner = i2.b_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val koinScope = N2.f_2.C(owner, composerImpl)
                    composerImpl.U(1729797275)
                    val extras = if (owner is androidx.lifecycle.i_2) owner.f() else h2.a_2.q
                    val resolved = M3.e_2.t0(LogsViewModel::class.java, owner, koinScope, extras, composerImpl)
                    composerImpl.q(false)
                    composerImpl.q(false)
                    model = resolved as LogsViewModel
                    resolvedDirty = dirty and 0x70.inv()
                }
                composerImpl.r()
                val logsViewModel = model!!
                // The dark theme uses AppColors.darkStatusBar() and the light theme uses
                // background; each branch has its own U key and matching q(false).
                if (ThemeSettings.isDark(ThemeSettings.current(composerImpl))) {
                    composerImpl.U(-1665171165)
                    Ib.a_2.d(AppColors.current(composerImpl).darkStatusBar(), composerImpl, 0)
                    composerImpl.q(false)
                } else {
                    composerImpl.U(-1665171063)
                    Ib.a_2.d(AppColors.current(composerImpl).background, composerImpl, 0)
                    composerImpl.q(false)
                }
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                val listState = E.F_2.a(composerImpl)
                // Logs start as an empty list until logsViewModel.logs provides a value; events
                // are read with a null initial value.
                val logs = W.d_2.v(logsViewModel.logs, emptyList<Any?>(), null, composerImpl, 56, 2)
                Nb.J_2.f(
                    W.d_2.v(logsViewModel.events, null, null, composerImpl, 56, 2).value,
                    LogEventHandler(context, null, 16),
                    composerImpl,
                    72,
                )
                val clearDialogVisible = W.d_2.v(logsViewModel.isClearDialogVisible, false, null, composerImpl, 56, 2)
                composerImpl.U(-1665170539)
                // The confirmation dialog exists only while isClearDialogVisible is true.
                // Confirming calls onConfirmClearButtonClick, and visibility changes go to
                // onUpdateClearLogsDialogVisibility.
                if (clearDialogVisible.value as Boolean) {
                    val title = E2.B_2.a0(composerImpl, 2131820624)
                    val message = E2.B_2.a0(composerImpl, 2131820625)
                    val onVisibilityChange = logsViewModel::onUpdateClearLogsDialogVisibility
                    val confirmText = E2.B_2.a0(composerImpl, 2131820654)
                    val dismissText = E2.B_2.a0(composerImpl, 2131820618)
                    a.a_2.l(
                        title, message, onVisibilityChange, logsViewModel::onConfirmClearButtonClick,
                        confirmText, 0L, dismissText, composerImpl, 0, 32,
                    )
                }
                composerImpl.q(false)
                // Only onBack's slot is forwarded, and 0x1000 is always added. shl 18 moves onBack
                // from 0xe to 0x380000, where LogsContent reads it back with shr 12 and 0x380 for
                // its title bar.
                LogsContent(
                    listState,
                    logs.value as List<*>,
                    logsViewModel::onClearButtonClick,
                    logsViewModel::onExportButtonClick,
                    onBack,
                    composerImpl,
                    ((resolvedDirty shl 18) and 0x380000) or 0x1000,
                )
            }
            val scope = composerImpl.s()
            if (scope != null) {
                // The lambda captures model, so after a resolved run the same view model is passed
                // back in as viewModel.
                scope.d = { nextComposer: W.l_2, _: Int ->
                    LogsScreen(onBack, model, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Lays out a full-size column on the background color. The column holds a title bar with a
         * back action, a version caption and a divider. Next comes either EmptyLogs or the log
         * list with a fading scrollbar, and finally a row with Export and Clear buttons that are
         * enabled only while logs is non-empty. It computes no dirty mask and never skips. It
         * reads listState's flags from 0xe, onClear's from 0xe000, onExport's from 0x70000 and
         * onBack's from 0x380000.
         */
        @JvmStatic
        fun LogsContent(
            listState: E.C_2,
            logs: List<*>,
            onClear: () -> Unit,
            onExport: () -> Unit,
            onBack: () -> Unit,
            composer: W.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as W.p_2
            composerImpl.V(-204838248)
            val base = i0.o_2.a
            val backgroundModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.c,
                AppColors.current(composerImpl).background,
                p0.L_2.a,
            )
            val columnPolicy = D.u_2.a(D.j.c, i0.b_2.B, composerImpl, 0)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = i0.a_2.d(composerImpl, backgroundModifier)
            val nodeConstructor = H0.j.b
            // Each layout block in this class runs the same sequence. It materializes the modifier
            // and calls X(). It then calls l(nodeConstructor) when composerImpl.O is true, or g0()
            // otherwise. Finally it sets the measure policy, the local map, the composite key hash
            // (only when O is true or the cached value differs) and the modifier. Each block is
            // matched by a later q(true).
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.g0()
            }
            val setMeasurePolicy = H0.j.g
            W.d_2.V(setMeasurePolicy, composerImpl, columnPolicy)
            val setLocalMap = H0.j.f
            W.d_2.V(setLocalMap, composerImpl, localMap)
            val setCompositeKeyHash = H0.j.j
            if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
                o2.a_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = H0.j.d
            W.d_2.V(setModifier, composerImpl, materialized)
            val columnScope = D.x_2.a
            val title = E2.B_2.a0(composerImpl, 2131820591)
            val shifted = changed shr 12
            // shifted and 0x380 delivers the onBack flags (bits 19-21 of changed) to the title bar
            // call.
            H4.u0_2.h(title, false, onBack, null, null, composerImpl, shifted and 0x380, 26)
            val versionText = E2.B_2.Z(2131820590, arrayOf<Any>(440, "1.3.2"), composerImpl)
            val versionColor = AppColors.current(composerImpl).secondaryText
            val captionStyle = AppTypography.current(composerImpl).caption
            val fullWidth = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
            val topPadding = Dimens.current(composerImpl).spacingMedium
            S.G2_2.a(
                versionText,
                androidx.compose.foundation.layout.b_2.k(
                    fullWidth,
                    Dimens.current(composerImpl).spacingMedium,
                    topPadding,
                    Dimens.current(composerImpl).spacingMedium,
                    Dimens.current(composerImpl).spacingSmall,
                ),
                versionColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle,
                composerImpl, 0, 0, 65528,
            )
            val dividerPadding = Dimens.current(composerImpl).spacingMedium
            // Target alpha used when listState.h.c() is false.
            val hiddenAlpha = 0.0f
            ub.C_2.i(0, 0, composerImpl, androidx.compose.foundation.layout.b_2.j(base, dividerPadding, 0.0f, 2))
            N2.f_2.m(Dimens.current(composerImpl).spacingMedium, composerImpl, 0)
            // An empty list shows EmptyLogs in the weighted area; otherwise the list gets the same
            // weighted area plus the scrollbar drawing, and each branch opens its own U group.
            if (logs.isEmpty()) {
                composerImpl.U(-366656535)
                EmptyLogs(
                    androidx.compose.foundation.layout.c_2.c(columnScope.b(base, true), 1.0f),
                    composerImpl,
                    0,
                )
                composerImpl.q(false)
            } else {
                composerImpl.U(-366656368)
                val weighted = columnScope.b(base, true)
                val scrollbarColor = AppColors.current(composerImpl).scrollbar
                val shiftedState = changed shl 3
                val listStateFlags = shiftedState and 0x70
                composerImpl.U(-1779909970)
                val scrollbarWidth = 8f
                val scrollInfo = listState.h
                // Alpha animates to 1 with duration argument 150 while listState.h.c() is true,
                // and back to hiddenAlpha with 500 otherwise, so the bar appears faster than it
                // fades.
                val alpha = x.g_2.b(
                    if (scrollInfo.c()) 1.0f else hiddenAlpha,
                    x.d_2.r(if (scrollInfo.c()) 150 else 500, 0, null, 6),
                    "alpha-scrollbar",
                    composerImpl,
                    3072,
                    20,
                )
                composerImpl.U(-753738073)
                // listStateFlags is listState's slot moved from 0xe to 0x70. Trace: slot value
                // 0x20 counts as changed, 0x10 and 0x30 count as unchanged, and 0, or any value
                // with 0x40 set, asks composerImpl.f(listState).
                val stateChanged = ((listStateFlags xor 0x30) > 32 && composerImpl.f(listState)) ||
                    (shiftedState and 0x30) == 32
                // The drawer is rebuilt when any of alpha, list state, color or width reports a
                // change, or when the cache holds W.k_2.a. The non-short-circuit or runs every
                // composer check on each pass.
                val invalid = composerImpl.f(alpha) or stateChanged or composerImpl.e(scrollbarColor) or
                    composerImpl.c(scrollbarWidth)
                var cached = composerImpl.I()
                if (invalid || cached == W.k_2.a) {
                    val drawer = ScrollbarDrawer(listState, scrollbarColor, scrollbarWidth, alpha)
                    composerImpl.d0(drawer)
                    cached = drawer
                }
                val drawScrollbar = cached as (Any?) -> Unit
                composerImpl.q(false)
                val scrollbarModifier = androidx.compose.ui.draw.a_2.c(weighted, drawScrollbar)
                composerImpl.q(false)
                // The list itself gets the scrollbar modifier, listState and LogListContent(11,
                // logs) as its content, with listState's flags passed at 0x70.
                com.google.common.util.concurrent.d_2.F(
                    scrollbarModifier, listState, null, false, null, null, null, false, LogListContent(11, logs),
                    composerImpl, listStateFlags, 252,
                )
                composerImpl.q(false)
            }
            val rowWidth = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
            val rowTop = Dimens.current(composerImpl).spacingLarge
            val rowModifier = androidx.compose.foundation.layout.b_2.k(
                rowWidth,
                Dimens.current(composerImpl).spacingMedium,
                rowTop,
                Dimens.current(composerImpl).spacingMedium,
                Dimens.current(composerImpl).spacingExtraLarge,
            )
            val rowPolicy = D.l0_2.b(D.j.a, i0.b_2.y, composerImpl, 0)
            val rowHash = composerImpl.P
            val rowLocalMap = composerImpl.m()
            val rowMaterialized = i0.a_2.d(composerImpl, rowModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.g0()
            }
            W.d_2.V(setMeasurePolicy, composerImpl, rowPolicy)
            W.d_2.V(setLocalMap, composerImpl, rowLocalMap)
            if (composerImpl.O || composerImpl.I() != rowHash) {
                o2.a_2.p(rowHash, composerImpl, rowHash, setCompositeKeyHash)
            }
            W.d_2.V(setModifier, composerImpl, rowMaterialized)
            val exportText = E2.B_2.a0(composerImpl, 2131820724)
            val rowItem = D.o0_2.a(base, 1.0f)
            val buttonHeight = 50f
            val exportModifier = androidx.compose.foundation.layout.c_2.d(rowItem, buttonHeight)
            // Export uses (changed shr 12) and 0x70, the onExport flags. Both buttons share the 50
            // height and a D.o0_2.a weight of 1, and both are disabled for an empty log list.
            vd.d_2.r(exportText, onExport, exportModifier, logs.isNotEmpty(), null, null, composerImpl, shifted and 0x70, 48)
            M3.e_2.i(Dimens.current(composerImpl).spacingLarge, composerImpl, 0)
            // Clear uses the destructive color and takes onClear's flags from (changed shr 9) and
            // 0x70.
            vd.l_2.k(
                E2.B_2.a0(composerImpl, 2131820624),
                onClear,
                androidx.compose.foundation.layout.c_2.d(D.o0_2.a(base, 1.0f), buttonHeight),
                logs.isNotEmpty(),
                null,
                null,
                AppColors.current(composerImpl).destructive,
                composerImpl,
                (changed shr 9) and 0x70,
                48,
            )
            composerImpl.q(true)
            N2.f_2.m(Dimens.current(composerImpl).spacingLarge, composerImpl, 0)
            composerImpl.q(true)
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { nextComposer: W.l_2, _: Int ->
                    LogsContent(listState, logs, onClear, onExport, onBack, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Resolves an MfaViewModel if needed, passes MfaStartEffect(model, initialValue) to
         * Nb.J_2.n, and hands the screen to a.a_2.j. Slots follow the parameter order: onBack 0xe,
         * actions 0x70, primaryText 0x380, secondaryText 0x1c00, mfaConfiguration 0xe000,
         * initialValue 0x70000. The viewModel slot 0x380000 is forced to 0x80000 without testing
         * the argument.
         */
        @JvmStatic
        fun MfaScreen(
            onBack: () -> Unit,
            actions: MfaActions,
            primaryText: String?,
            secondaryText: String?,
            mfaConfiguration: MfaConfiguration,
            initialValue: String?,
            viewModel: MfaViewModel?,
            composer: W.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as W.p_2
            composerImpl.V(1186828559)
            var dirty: Int = if ((changed and 0xe) == 0) {
                (if (composerImpl.h(onBack)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.h(actions)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.f(primaryText)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.f(secondaryText)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composerImpl.f(mfaConfiguration)) 16384 else 8192)
            }
            val fullDirty = (if ((0x70000 and changed) == 0) {
                dirty or (if (composerImpl.f(initialValue)) 131072 else 65536)
            } else {
                dirty
            }) or 0x80000
            var model: MfaViewModel?
            if ((0x2db6db and fullDirty) == 599186 && composerImpl.z()) {
                composerImpl.N()
                model = viewModel
            } else {
                composerImpl.P()
                val resolvedDirty: Int
                // Same reuse-or-resolve rule as LogsScreen; both paths clear the viewModel slot
                // with 0x380000.inv().
                if ((changed and 1) != 0 && !composerImpl.y()) {
                    composerImpl.N()
                    resolvedDirty = fullDirty and 0x380000.inv()
                    model = viewModel
                } else {
                    composerImpl.U(1890788296)
                    val owner = i2.b_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val koinScope = N2.f_2.C(owner, composerImpl)
                    composerImpl.U(1729797275)
                    val extras = if (owner is androidx.lifecycle.i_2) owner.f() else h2.a_2.q
                    val resolved = M3.e_2.t0(MfaViewModel::class.java, owner, koinScope, extras, composerImpl)
                    composerImpl.q(false)
                    composerImpl.q(false)
                    model = resolved as MfaViewModel
                    resolvedDirty = fullDirty and 0x380000.inv()
                }
                composerImpl.r()
                Nb.J_2.n(MfaStartEffect(model, initialValue, null), composerImpl)
                // a.a_2.j receives the first five slots unchanged plus 0x40000. initialValue goes
                // only to MfaStartEffect, and its slot is not forwarded.
                a.a_2.j(
                    onBack, actions, primaryText, secondaryText, mfaConfiguration, model, composerImpl,
                    0x40000 or (resolvedDirty and 0xe) or (resolvedDirty and 0x70) or (resolvedDirty and 0x380) or
                        (resolvedDirty and 0x1c00) or (resolvedDirty and 0xe000),
                )
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { nextComposer: W.l_2, _: Int ->
                    MfaScreen(
                        onBack, actions, primaryText, secondaryText, mfaConfiguration, initialValue, model,
                        nextComposer, changed or 1,
                    )
                }
            }
        }

        /**
         * Text button whose label color is primary when enabled and disabled otherwise. Bit 2 of
         * defaults marks enabled as omitted, which means true. Slots: text 0xe, enabled 0x70,
         * onClick 0x380.
         */
        @JvmStatic
        fun TextButtonItem(text: String, enabled: Boolean, onClick: () -> Unit, composer: W.l_2, changed: Int, defaults: Int) {
            val composerImpl = composer as W.p_2
            composerImpl.V(595511257)
            var dirty: Int = if ((changed and 0xe) == 0) {
                (if (composerImpl.f(text)) 4 else 2) or changed
            } else {
                changed
            }
            val enabledDefault = defaults and 2
            var enabledArg = enabled
            if (enabledDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(enabled)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.h(onClick)) 256 else 128)
            }
            // Skip value 146 = 2 + 16 + 128 under mask 0x2db. It holds when each slot tested false
            // (an omitted enabled, 0x30, also passes), bit 0 is clear and composerImpl.z() is
            // true.
            if ((dirty and 0x2db) == 146 && composerImpl.z()) {
                composerImpl.N()
            } else {
                if (enabledDefault != 0) {
                    enabledArg = true
                }
                val color: Long
                if (enabledArg) {
                    composerImpl.U(1358257999)
                    color = AppColors.current(composerImpl).primary
                    composerImpl.q(false)
                } else {
                    composerImpl.U(1358258057)
                    color = AppColors.current(composerImpl).disabled
                    composerImpl.q(false)
                }
                // shr 6 moves onClick's slot from 0x380 to 0xe, and shl 3 moves enabled's slot
                // from 0x70 to 0x380. text reaches the button only through the ButtonLabel it is
                // captured in.
                S.z0_2.j(
                    onClick, null, enabledArg, null, null, null, null, null, null,
                    e0.b_2.b(-395116612, composerImpl, ButtonLabel(1, color, text)),
                    composerImpl,
                    ((dirty shr 6) and 0xe) or 0x30000000 or ((dirty shl 3) and 0x380),
                    506,
                )
            }
            val scope = composerImpl.s()
            if (scope != null) {
                // enabledArg is passed back, so after a run with enabled omitted the stored lambda
                // calls with true. It also keeps defaults, which sets the value to true again.
                scope.d = { nextComposer: W.l_2, _: Int ->
                    TextButtonItem(text, enabledArg, onClick, nextComposer, changed or 1, defaults)
                }
            }
        }

        /**
         * Shows p8.b_2.i for one media entry and turns clicks into onSelect(index). There is no
         * dirty mask or skip path; selected's slot (changed and 0xe) is passed through together
         * with 0xdc0.
         */
        @JvmStatic
        fun MediaItem(selected: Boolean, uri: Uri?, index: Int, onSelect: (Int) -> Unit, composer: W.l_2, changed: Int) {
            val composerImpl = composer as W.p_2
            composerImpl.V(1092058233)
            composerImpl.U(-1737636970)
            // The click lambda is rebuilt when onSelect's slot (0x1c00) equals 0x800, or, unless
            // that slot reads 0x400 or 0xc00, when composerImpl.h(onSelect) is true. index's slot
            // (0x380) follows the same rule with 0x100, then 0x80/0x180, and
            // composerImpl.d(index). With changed 0 both composer tests run.
            val invalid = ((((changed and 0x1c00) xor 0xc00) > 2048 && composerImpl.h(onSelect)) ||
                (changed and 0xc00) == 2048) or
                !((((changed and 0x380) xor 0x180) <= 256 || !composerImpl.d(index)) && (changed and 0x180) != 256)
            var cached = composerImpl.I()
            if (invalid || cached == W.k_2.a) {
                cached = { onSelect(index) }
                composerImpl.d0(cached)
            }
            val onClick = cached as () -> Unit
            composerImpl.q(false)
            p8.b_2.i(selected, uri, null, true, onClick, composerImpl, (changed and 0xe) or 0xdc0)
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { nextComposer: W.l_2, _: Int ->
                    MediaItem(selected, uri, index, onSelect, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Draws a box filled with color, sized by c_2.n(…, 6f) and c_2.d(…, 50f) and shaped by
         * p0.L_2.a. Worked skip test: changed 0 with composerImpl.e(color) false gives dirty 2,
         * and 2 and 0xb == 2 allows skipping. If e is true, dirty is 4 and the body runs. A call
         * from the stored lambda has bit 0 set, so dirty is 3 or 5 and the body always runs.
         */
        @JvmStatic
        fun ColorIndicator(color: Long, composer: W.l_2, changed: Int) {
            val composerImpl = composer as W.p_2
            composerImpl.V(248604097)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.e(color)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0xb) == 2 && composerImpl.z()) {
                composerImpl.N()
            } else {
                D.n_2.a(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.layout.c_2.n(i0.o_2.a, 6f),
                            50f,
                        ),
                        color,
                        p0.L_2.a,
                    ),
                    composerImpl,
                    0,
                )
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { nextComposer: W.l_2, _: Int ->
                    ColorIndicator(color, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Draws vd.l_2.f with a fixed drawable and string resource and the given modifier; the
         * modifier slot moves from 0xe to 0x380 by shl 6. It skips under the same 0xb == 2 rule as
         * ColorIndicator.
         */
        @JvmStatic
        fun EmptyLogs(modifier: i0.r_2, composer: W.l_2, changed: Int) {
            val composerImpl = composer as W.p_2
            composerImpl.V(-565153352)
            val dirty: Int = if ((changed and 0xe) == 0) {
                (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0xb) == 2 && composerImpl.z()) {
                composerImpl.N()
            } else {
                vd.l_2.f(2131230896, 2131820948, modifier, composerImpl, (dirty shl 6) and 0x380)
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { nextComposer: W.l_2, _: Int ->
                    EmptyLogs(modifier, nextComposer, changed or 1)
                }
            }
        }

        /** Runs [callbacks] on each ON_RESUME of the current lifecycle owner; the passed event is not used. */
        @JvmStatic
        fun LifecycleResumeEffect(
            callbacks: List<*>,
            event: androidx.lifecycle.m_2,
            composer: W.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as W.p_2
            composerImpl.V(1533427666)
            val resumeEvent = androidx.lifecycle.m_2.ON_RESUME
            // The observer LifecycleCallbacks(4, ON_RESUME, callbacks) is rebuilt only when
            // composerImpl.f(callbacks) is true or the cache is empty, so one observer instance is
            // kept while callbacks is unchanged.
            val invalid = composerImpl.f(callbacks)
            var cached = composerImpl.I()
            if (invalid || cached == W.k_2.a) {
                cached = LifecycleCallbacks(4, resumeEvent, callbacks)
                composerImpl.d0(cached)
            }
            val observer = cached as androidx.lifecycle.r_2
            val lifecycle = (composerImpl.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())
                as androidx.lifecycle.t_2).i()
            // W.d_2.d receives the value from i() of the current LocalLifecycleOwner, the cached
            // observer, and S.W0_2(27, lifecycle, observer) built from both.
            W.d_2.d(lifecycle, observer, S.W0_2(27, lifecycle, observer), composerImpl)
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { nextComposer: W.l_2, _: Int ->
                    LifecycleResumeEffect(callbacks, resumeEvent, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Shows DropdownField over FieldChoice.OPTIONS with a title from resources, labels from
         * ChoiceLabel(context, 9) and the current selection. Slots: onDismiss 0xe, selected 0x70,
         * onSelect 0x380. It uses the same skip value 146 as TextButtonItem.
         */
        @JvmStatic
        fun ChoiceDropdown(
            onDismiss: () -> Unit,
            selected: FieldChoice?,
            onSelect: (Any?) -> Unit,
            composer: W.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as W.p_2
            composerImpl.V(-165610610)
            var dirty: Int = if ((changed and 0xe) == 0) {
                (if (composerImpl.h(onDismiss)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.f(selected)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.h(onSelect)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composerImpl.z()) {
                composerImpl.N()
            } else {
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                // The flags rebuild the slots for DropdownField: onDismiss stays at 0xe, selected
                // moves to 0x380 by shl 3, onSelect moves to 0x70000 by shl 9, and 0x1000 is
                // added.
                DropdownField.show(
                    onDismiss,
                    E2.B_2.a0(composerImpl, 2131821033),
                    selected,
                    FieldChoice.OPTIONS,
                    ChoiceLabel(context, 9),
                    onSelect,
                    0,
                    null,
                    null,
                    composerImpl,
                    ((dirty shl 9) and 0x70000) or ((dirty and 0xe) or 0x1000 or ((dirty shl 3) and 0x380)),
                    448,
                )
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { nextComposer: W.l_2, _: Int ->
                    ChoiceDropdown(onDismiss, selected, onSelect, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Shows a dialog whose body, MessageDialogContent, takes all resource ids and callbacks,
         * while the outer call gets onDismissRequest and h1.o_2(7). Slots: titleRes 0xe,
         * messageRes 0x70, confirmRes 0x380, dismissRes 0x1c00, iconRes 0xe000, onDismissClick
         * 0x70000, onDismissRequest 0x380000. Bits 8 and 0x20 of defaults mark dismissRes and
         * onDismissClick as omitted. They become null and an empty lambda only on the fresh path,
         * not when bit 0 is set and composerImpl.y() is false.
         */
        @JvmStatic
        fun MessageDialog(
            titleRes: Int,
            messageRes: Int,
            confirmRes: Int?,
            dismissRes: Int?,
            iconRes: Int?,
            onDismissClick: (() -> Unit)?,
            onDismissRequest: () -> Unit,
            composer: W.l_2,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as W.p_2
            composerImpl.V(-109844201)
            var dirty: Int = if ((changed and 0xe) == 0) {
                (if (composerImpl.d(titleRes)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.d(messageRes)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.f(confirmRes)) 256 else 128)
            }
            val dismissDefault = defaults and 8
            var dismissArg = dismissRes
            if (dismissDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.f(dismissRes)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.f(iconRes)) 16384 else 8192)
            }
            val onDismissClickDefault = defaults and 0x20
            var onDismissClickArg = onDismissClick
            if (onDismissClickDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(onDismissClick)) 131072 else 65536)
            }
            val fullDirty = if ((0x380000 and changed) == 0) {
                dirty or (if (composerImpl.h(onDismissRequest)) 1048576 else 524288)
            } else {
                dirty
            }
            // Skips on 599186 under mask 0x2db6db, as MfaScreen does. An omitted dismissRes
            // (0xc00) or onDismissClick (0x30000) passes like an argument that tested false.
            if ((0x2db6db and fullDirty) == 599186 && composerImpl.z()) {
                composerImpl.N()
            } else {
                composerImpl.P()
                if ((changed and 1) != 0 && !composerImpl.y()) {
                    composerImpl.N()
                } else {
                    if (dismissDefault != 0) {
                        dismissArg = null
                    }
                    if (onDismissClickDefault != 0) {
                        onDismissClickArg = {}
                    }
                }
                composerImpl.r()
                val content = MessageDialogContent(
                    titleRes, messageRes, confirmRes, iconRes, onDismissRequest, dismissArg, onDismissClickArg,
                )
                // shr 18 moves onDismissRequest's slot from 0x380000 to 0xe for the dialog call,
                // and 0x1b0 is always added.
                com.google.common.util.concurrent.d_2.l(
                    onDismissRequest,
                    h1.o_2(7),
                    e0.b_2.b(-512143826, composerImpl, content),
                    composerImpl,
                    ((fullDirty shr 18) and 0xe) or 0x1b0,
                )
            }
            // The stored lambda passes dismissArg and onDismissClickArg, which hold the
            // substituted defaults only after the fresh path ran.
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { nextComposer: W.l_2, _: Int ->
                    MessageDialog(
                        titleRes, messageRes, confirmRes, dismissArg, iconRes, onDismissClickArg, onDismissRequest,
                        nextComposer, changed or 1, defaults,
                    )
                }
            }
        }

        /**
         * Shows a.a_2.l with a title, a message and a button text read from the local Context, the
         * primary color, and a visibility callback P.X_2(4, onDismiss). The callback is rebuilt
         * when onDismiss's slot equals 4 or the cache is empty. The function skips under the 0xb
         * == 2 rule as ColorIndicator.
         */
        @JvmStatic
        fun InfoDialog(onDismiss: () -> Unit, composer: W.l_2, changed: Int) {
            val composerImpl = composer as W.p_2
            composerImpl.V(-493773661)
            val dirty: Int = if ((changed and 0xe) == 0) {
                (if (composerImpl.h(onDismiss)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0xb) == 2 && composerImpl.z()) {
                composerImpl.N()
            } else {
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                val title = context.getString(2131821114)
                val message = context.getString(2131820743)
                composerImpl.U(-2038325365)
                val invalid = (dirty and 0xe) == 4
                var cached = composerImpl.I()
                if (invalid || cached == W.k_2.a) {
                    cached = P.X_2(4, onDismiss)
                    composerImpl.d0(cached)
                }
                val onVisibilityChange = cached as (Any?) -> Unit
                composerImpl.q(false)
                a.a_2.l(
                    title, message, onVisibilityChange, null, context.getString(2131820956),
                    AppColors.current(composerImpl).primary, null, composerImpl, 0, 72,
                )
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { nextComposer: W.l_2, _: Int ->
                    InfoDialog(onDismiss, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Scrollable padded column holding the name text field, a spacer and a full-width save
         * button whose enabled state comes from enabled. The save click goes through S.Z0_2(20,
         * onSave, focusManager). changed is the first parameter here, and the caller
         * EditNameScaffold builds it. There is no skip path.
         */
        @JvmStatic
        fun EditNameForm(
            changed: Int,
            onNameChange: (String) -> Unit,
            composer: W.l_2,
            onSave: () -> Unit,
            hint: String?,
            nameInput: String?,
            focusManager: n0.g_2,
            scrollState: app.gauge.D0_2,
            enabled: Boolean,
        ) {
            val composerImpl = composer as W.p_2
            composerImpl.V(-1094531103)
            val base = i0.o_2.a
            val fillSize: FillElement = androidx.compose.foundation.layout.c_2.c
            val topPadding = Dimens.current(composerImpl).spacingMedium
            val formModifier = q6.a0_2.l(
                androidx.compose.foundation.layout.b_2.k(
                    fillSize,
                    Dimens.current(composerImpl).spacingMedium,
                    topPadding,
                    Dimens.current(composerImpl).spacingMedium,
                    Dimens.current(composerImpl).spacingExtraLarge,
                ),
                scrollState,
            )
            val columnPolicy = D.u_2.a(D.j.c, i0.b_2.B, composerImpl, 0)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = i0.a_2.d(composerImpl, formModifier)
            val nodeConstructor = H0.j.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.g0()
            }
            W.d_2.V(H0.j.g, composerImpl, columnPolicy)
            W.d_2.V(H0.j.f, composerImpl, localMap)
            val setCompositeKeyHash = H0.j.j
            if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
                o2.a_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            W.d_2.V(H0.j.d, composerImpl, materialized)
            val columnScope = D.x_2.a
            val label = E2.B_2.a0(composerImpl, 2131820744)
            val placeholder = E2.B_2.a0(composerImpl, 2131821120)
            val shifted = changed shr 3
            q6.a0_2.e(
                null, label, nameInput, onNameChange, null, false, null, hint, placeholder, null, null, null, true,
                composerImpl,
                (shifted and 0x1c00) or ((shifted and 0x380) or 0x30000) or ((changed shl 15) and 0x1c00000),
                384,
                3665,
            )
            // The spacer between the text field and the button uses columnScope.b(base, true), the
            // same modifier that LogsContent stores as weighted.
            D.c_2.b(composerImpl, columnScope.b(base, true))
            N2.f_2.m(Dimens.current(composerImpl).spacingLarge, composerImpl, 0)
            val buttonModifier = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
            vd.d_2.r(
                E2.B_2.a0(composerImpl, 2131821116),
                S.Z0_2(20, onSave, focusManager),
                buttonModifier,
                enabled,
                null,
                null,
                composerImpl,
                ((changed shr 6) and 0x1c00) or 0x180,
                48,
            )
            N2.f_2.m(Dimens.current(composerImpl).spacingLarge, composerImpl, 0)
            composerImpl.q(true)
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { nextComposer: W.l_2, _: Int ->
                    EditNameForm(
                        changed or 1, onNameChange, nextComposer, onSave, hint, nameInput, focusManager,
                        scrollState, enabled,
                    )
                }
            }
        }

        /**
         * Resolves an EditNameViewModel if needed and passes LoadProfileEffect to Nb.J_2.n. It
         * reads state, name input and save enablement from the view model. It hands
         * ErrorToastEffect and NameSavedEffect to Nb.J_2.e together with the showError and
         * nameSaved flags, and hands a cached CloseScreenEffect(onClose) to Nb.J_2.e with the
         * combined close flag. Slots: onBack 0xe, hint 0x70, onClose 0x380, closeRequested 0x1c00,
         * onNameSaved 0xe000. The viewModel slot 0x70000 is forced to 0x10000.
         */
        @JvmStatic
        fun EditNameScreen(
            onBack: () -> Unit,
            hint: String?,
            onClose: () -> Unit,
            closeRequested: Boolean?,
            onNameSaved: () -> Unit,
            viewModel: EditNameViewModel?,
            composer: W.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as W.p_2
            composerImpl.V(849008089)
            var dirty: Int = if ((changed and 0xe) == 0) {
                (if (composerImpl.h(onBack)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.f(hint)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.h(onClose)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.f(closeRequested)) 2048 else 1024)
            }
            val fullDirty = (if ((0xe000 and changed) == 0) {
                dirty or (if (composerImpl.h(onNameSaved)) 16384 else 8192)
            } else {
                dirty
            }) or 0x10000
            var model: EditNameViewModel?
            if ((0x5b6db and fullDirty) == 74898 && composerImpl.z()) {
                composerImpl.N()
                model = viewModel
            } else {
                composerImpl.P()
                val resolvedDirty: Int
                if ((changed and 1) != 0 && !composerImpl.y()) {
                    composerImpl.N()
                    resolvedDirty = fullDirty and 0x70000.inv()
                    model = viewModel
                } else {
                    composerImpl.U(1890788296)
                    val owner = i2.b_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val koinScope = N2.f_2.C(owner, composerImpl)
                    composerImpl.U(1729797275)
                    val extras = if (owner is androidx.lifecycle.i_2) owner.f() else h2.a_2.q
                    val resolved = M3.e_2.t0(EditNameViewModel::class.java, owner, koinScope, extras, composerImpl)
                    composerImpl.q(false)
                    composerImpl.q(false)
                    model = resolved as EditNameViewModel
                    resolvedDirty = fullDirty and 0x70000.inv()
                }
                composerImpl.r()
                val nameViewModel = model!!
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                val focusManager = composerImpl.k(I0.r0_2.g) as n0.g_2
                val scrollState = q6.a0_2.h(composerImpl)
                Nb.J_2.n(LoadProfileEffect(nameViewModel, null), composerImpl)
                val state = Nb.J_2.u(nameViewModel.state, composerImpl)
                val nameInput = W.d_2.w(nameViewModel.nameInput, composerImpl, 8)
                val saveEnabled = W.d_2.w(nameViewModel.isSaveEnabled, composerImpl, 8)
                val showError = nameViewModel.showError
                Nb.J_2.e(
                    W.d_2.v(showError, false, null, composerImpl, 56, 2).value as Boolean,
                    ErrorToastEffect(context, null),
                    composerImpl,
                )
                Nb.J_2.e(
                    W.d_2.v(nameViewModel.nameSaved, false, null, composerImpl, 56, 2).value as Boolean,
                    NameSavedEffect(nameViewModel, onNameSaved, nameInput, null),
                    composerImpl,
                )
                // Either source is enough to close: the view model's shouldClose flag or
                // vd.l_2.F(closeRequested).
                val shouldClose: Boolean =
                    (W.d_2.v(nameViewModel.shouldClose, false, null, composerImpl, 56, 2).value as Boolean) ||
                        vd.l_2.F(closeRequested)
                composerImpl.U(-1718862005)
                // CloseScreenEffect(onClose) is rebuilt when onClose's slot equals 256 or the
                // cache is empty, so a new onClose replaces the stored effect.
                val invalid = (resolvedDirty and 0x380) == 256
                var cached = composerImpl.I()
                if (invalid || cached == W.k_2.a) {
                    cached = CloseScreenEffect(onClose, null)
                    composerImpl.d0(cached)
                }
                val closeEffect = cached as Function2<Any?, Any?, Any?>
                composerImpl.q(false)
                Nb.J_2.e(shouldClose, closeEffect, composerImpl)
                // Retry and save both call nameViewModel::updateName. onBack's slot moves to
                // 0x1c00 by shl 9, hint's moves to 0x70000 by shl 12, and 0x40 is added.
                EditNameScaffold(
                    state.value as EditNameState?,
                    focusManager,
                    scrollState,
                    onBack,
                    nameViewModel::updateName,
                    hint,
                    nameInput.value as String?,
                    nameViewModel::onUpdateNameInput,
                    saveEnabled.value as Boolean,
                    nameViewModel::updateName,
                    composerImpl,
                    ((resolvedDirty shl 9) and 0x1c00) or 0x40 or ((resolvedDirty shl 12) and 0x70000),
                )
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { nextComposer: W.l_2, _: Int ->
                    EditNameScreen(onBack, hint, onClose, closeRequested, onNameSaved, model, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Column on the background color with a title bar, followed by content chosen by the
         * runtime type of state. EditNameContent shows EditNameForm, EditNameLoading shows
         * q6.i0_2.f, and EditNameError shows qa.c_2.c with onRetry. null or any other value leaves
         * only the title bar. No dirty mask is computed, so it never skips.
         */
        @JvmStatic
        fun EditNameScaffold(
            state: EditNameState?,
            focusManager: n0.g_2,
            scrollState: app.gauge.D0_2,
            onBack: () -> Unit,
            onRetry: () -> Unit,
            hint: String?,
            nameInput: String?,
            onNameChange: (String) -> Unit,
            saveEnabled: Boolean,
            onSave: () -> Unit,
            composer: W.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as W.p_2
            composerImpl.V(-943740392)
            val backgroundModifier = androidx.compose.foundation.a_2.b(
                i0.o_2.a,
                AppColors.current(composerImpl).background,
                p0.L_2.a,
            )
            val columnPolicy = D.u_2.a(D.j.c, i0.b_2.B, composerImpl, 0)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = i0.a_2.d(composerImpl, backgroundModifier)
            val nodeConstructor = H0.j.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.g0()
            }
            W.d_2.V(H0.j.g, composerImpl, columnPolicy)
            W.d_2.V(H0.j.f, composerImpl, localMap)
            val setCompositeKeyHash = H0.j.j
            if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
                o2.a_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            W.d_2.V(H0.j.d, composerImpl, materialized)
            val title = E2.B_2.a0(composerImpl, 2131820572)
            val shifted = changed shr 3
            // shifted and 0x380 passes onBack's flags, which sit at 0x1c00 of changed, to the
            // title bar.
            H4.u0_2.h(title, false, onBack, null, null, composerImpl, shifted and 0x380, 26)
            if (state is EditNameContent) {
                composerImpl.U(1956662796)
                val shiftedForm = changed shr 9
                EditNameForm(
                    (shifted and 0x70) or 8 or (shiftedForm and 0x380) or (shiftedForm and 0x1c00) or
                        (0xe000 and shiftedForm) or (0x70000 and shiftedForm) or (shiftedForm and 0x380000),
                    onNameChange,
                    composerImpl,
                    onSave,
                    hint,
                    nameInput,
                    focusManager,
                    scrollState,
                    saveEnabled,
                )
                composerImpl.q(false)
            } else if (state is EditNameLoading) {
                composerImpl.U(1956663082)
                q6.i0_2.f(null, composerImpl, 0)
                composerImpl.q(false)
            } else if (state is EditNameError) {
                composerImpl.U(1956663143)
                qa.c_2.c(
                    ((changed shr 12) and 0xe) or 0x30,
                    onRetry,
                    composerImpl,
                    androidx.compose.foundation.layout.c_2.c,
                )
                composerImpl.q(false)
            } else {
                composerImpl.U(1956663303)
                composerImpl.q(false)
            }
            composerImpl.q(true)
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { nextComposer: W.l_2, _: Int ->
                    EditNameScaffold(
                        state, focusManager, scrollState, onBack, onRetry, hint, nameInput, onNameChange,
                        saveEnabled, onSave, nextComposer, changed or 1,
                    )
                }
            }
        }

        /**
         * Text button whose label is DialogButtonLabel(textRes), with false passed as the third
         * argument of S.z0_2.j. Slots: textRes 0xe, onClick 0x70. It skips on masked value 18 as
         * LogsScreen does, and shr 3 moves onClick's slot to 0xe for the button call.
         */
        @JvmStatic
        fun DialogButton(textRes: Int, onClick: () -> Unit, composer: W.l_2, changed: Int) {
            val composerImpl = composer as W.p_2
            composerImpl.V(-1551260835)
            var dirty: Int = if ((changed and 0xe) == 0) {
                (if (composerImpl.d(textRes)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.h(onClick)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && composerImpl.z()) {
                composerImpl.N()
            } else {
                S.z0_2.j(
                    onClick, null, false, null, null, null, null, null, null,
                    e0.b_2.b(-81612902, composerImpl, DialogButtonLabel(textRes)),
                    composerImpl,
                    ((dirty shr 3) and 0xe) or 0x30000000,
                    510,
                )
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { nextComposer: W.l_2, _: Int ->
                    DialogButton(textRes, onClick, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Wraps RowLabel(1, color, text) in P.V_2.c with the given modifier. Only the modifier
         * slot is forwarded in the flags, while text and color travel inside the captured
         * RowLabel. Slots: modifier 0xe, text 0x70, color 0x380, with skip value 146 as elsewhere.
         */
        @JvmStatic
        fun LabeledRow(modifier: i0.r_2, text: String, color: Long, composer: W.l_2, changed: Int) {
            val composerImpl = composer as W.p_2
            composerImpl.V(1468331955)
            var dirty: Int = if ((changed and 0xe) == 0) {
                (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.f(text)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.e(color)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composerImpl.z()) {
                composerImpl.N()
            } else {
                P.V_2.c(
                    modifier,
                    e0.b_2.b(1005208022, composerImpl, RowLabel(1, color, text)),
                    composerImpl,
                    (dirty and 0xe) or 0x30,
                )
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { nextComposer: W.l_2, _: Int ->
                    LabeledRow(modifier, text, color, nextComposer, changed or 1)
                }
            }
        }

        /** Whether [position] lies inside the bounds of the attached [node]. */
        @JvmStatic
        fun isPointInside(node: l0.d_2, position: Long): Boolean {
            // Reads the packed size as width in the high 32 bits and height in the low 32 bits,
            // and treats every edge as inclusive. With top-left (10, 20) and size 100 by 50, x
            // runs from 10 to 110 and y from 20 to 70, so (110, 70) counts as inside. A node whose
            // p.B is false, or whose coordinator's Y.B is false, always yields false.
            val attached = (node as i0.q_2).p.B
            var inside = false
            if (attached) {
                val coordinator = H0.f_2.v(node).L.c as H0.u_2
                if (coordinator.Y.B) {
                    val size = coordinator.r_3
                    val topLeft = coordinator.O(0L)
                    val left = o0.c_2.d(topLeft)
                    val top = o0.c_2.e(topLeft)
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val pointX = o0.c_2.d(position)
                    if (left <= pointX && pointX <= (size shr 32).toInt() + left) {
                        val pointY = o0.c_2.e(position)
                        if (top <= pointY && pointY <= bottom) {
                            inside = true
                        }
                    }
                }
            }
            return inside
        }

        /**
         * If Q0.I_2.b(startRange) is true, the end rect is never queried; if either test is true,
         * the result is Q0.I_2.b. Otherwise the start range's high 32 bits and the end range's low
         * 32 bits are combined with Ib.a_2.v, so ranges packed as (5, 9) and (20, 30) give (5,
         * 30).
         */
        @JvmStatic
        fun rangeBetweenRects(state: L.a0_2, startRect: o0.d_2, endRect: o0.d_2, granularity: Int): Long {
            val startRange = rangeInRect(state, startRect, granularity)
            val range: Long
            if (Q0.I_2.b(startRange)) {
                range = Q0.I_2.b
            } else {
                val endRange = rangeInRect(state, endRect, granularity)
                if (Q0.I_2.b(endRange)) {
                    range = Q0.I_2.b
                } else {
                    val start = (startRange shr 32).toInt()
                    val min = Math.min(start, start)
                    val end = (endRange and 0xffffffffL).toInt()
                    range = Ib.a_2.v(min, Math.max(end, end))
                }
            }
            return range
        }

        /**
         * Inside a line, it compares layoutResult.a at offset with layoutResult.a at offset - 1.
         * At an offset equal to layoutResult.i(line) or layoutResult.e(line, false), it instead
         * compares layoutResult.j(offset) with layoutResult.a(offset), so offset - 1 is never read
         * at those two positions.
         */
        @JvmStatic
        fun isBidiBoundary(layoutResult: Q0.G_2, offset: Int): Boolean {
            val line = layoutResult.f(offset)
            return if (offset != layoutResult.i(line) && offset != layoutResult.e(line, false)) {
                layoutResult.a(offset) != layoutResult.a(offset - 1)
            } else {
                layoutResult.j(offset) != layoutResult.a(offset)
            }
        }

        /**
         * Builds a slash-separated internal name by walking outwards through containing classes
         * until it reaches a Vb.E_2 container. For example, class Inner inside Outer in package
         * com.example gives "com/example/Outer$Inner", and when fqName.d() is true the package
         * prefix is left out, giving "Outer$Inner". A null or special name (name.q) is replaced by
         * tc.h_2.c, and any other kind of container throws IllegalArgumentException.
         */
        @JvmStatic
        fun computeInternalName(klass: Vb.e_2, typeMappingConfiguration: mc.f_2): String {
            val container = klass.k_4()
            var name: tc.f_2? = klass.name
            if (name != null) {
                if (name.q) {
                    name = tc.h_2.c
                }
            } else {
                name = tc.h_2.c
            }
            val simpleName = name!!.c()
            if (container is Vb.E_2) {
                val fqName = (container as Yb.E_2).t
                return if (!fqName.d()) fqName.b().replace('.', '/') + "/" + simpleName else simpleName
            }
            val containerClass: Vb.e_2? = if (container is Vb.e_2) container else null
            if (containerClass == null) {
                throw IllegalArgumentException("Unexpected container: $container for $klass")
            }
            return computeInternalName(containerClass, typeMappingConfiguration) + "\$" + simpleName
        }

        /**
         * Collects the t() constructor of each type parameter of from and, via N2.f_2.v, the
         * default type of each type parameter of to. It combines the two lists with ub.m_2.p0,
         * turns the result into a map with app.dashboard.A_2.u, and wraps that map in Kc.O_2 with
         * false.
         */
        @JvmStatic
        fun typeParameterSubstitution(from: Vb.e_2, to: Vb.e_2): Kc.O_2 {
            from.m().size
            to.m().size
            val fromParameters = from.m() as Iterable<*>
            val fromConstructors = ArrayList<Any?>(ub.o_2.q(fromParameters, 10))
            for (parameter in fromParameters) {
                fromConstructors.add((parameter as Vb.T_2).t())
            }
            val toParameters = to.m() as Iterable<*>
            val toTypes = ArrayList<Any?>(ub.o_2.q(toParameters, 10))
            for (parameter in toParameters) {
                val defaultType = (parameter as Vb.T_2).i()
                toTypes.add(N2.f_2.v(defaultType))
            }
            val map = app.dashboard.A_2.u(ub.m_2.p0(fromConstructors, toTypes))
            return Kc.O_2(map, false)
        }
    }
}
