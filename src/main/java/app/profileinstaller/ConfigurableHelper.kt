/*
 * Implements several unrelated factory and logging interfaces in one object, letting the
 * constructor's kind pick behaviour per method: kind 2 silences both log methods, kind 19 switches
 * getTime to the boot clock, and kinds 8 to 15 choose what construct builds. The SQLite and
 * component create overloads and processRegistrar ignore kind. The companion adds static helpers
 * that need no instance: a lazily filled float table, ALPN protocol name encoding, where
 * concatLengthPrefixed builds on alpnProtocolNames, and a VM check.
 */
package app.profileinstaller

import android.os.SystemClock
import android.util.Log
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import app.cache.FloatTableHolder
import app.components.NamedComponentFactory
import app.config.Configurable
import app.install.ResultLogger
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import java.io.Serializable
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.coroutines.CoroutineContext
import okhttp3.Protocol
import okio.Buffer

// One class serving several roles; `kind` selects the behaviour of each role.
class ConfigurableHelper(@JvmField val kind: Int) :
    SupportSQLiteOpenHelper.Factory,
    CoroutineContext.Key<CoroutineContext.Element>,
    ObjectConstructor<Any>,
    Configurable,
    ComponentFactory<Any>,
    ResultLogger {

    companion object {
        private const val TAG = "ProfileInstaller"

        /**
         * Codes read by logResultsMessage; any other value, such as 9, yields an empty message.
         */
        internal const val RESULT_INSTALL_SUCCESS = 1
        internal const val RESULT_ALREADY_INSTALLED = 2
        internal const val RESULT_UNSUPPORTED_ART_VERSION = 3
        internal const val RESULT_NOT_WRITABLE = 4
        internal const val RESULT_DESIRED_FORMAT_UNSUPPORTED = 5
        internal const val RESULT_BASELINE_PROFILE_NOT_FOUND = 6
        internal const val RESULT_IO_EXCEPTION = 7
        internal const val RESULT_PARSE_EXCEPTION = 8
        internal const val RESULT_INSTALL_SKIP_FILE_SUCCESS = 10
        internal const val RESULT_DELETE_SKIP_FILE_SUCCESS = 11

        @JvmField
        var instance: ConfigurableHelper? = null

        // Lazily creates the shared 91-entry float table.
        @JvmStatic
        fun floatTable(): FloatArray {
            var table = FloatTableHolder.table
            // Only the first call finds null and allocates 91 zeros; storing them in the holder
            // makes later calls return that same array.
            if (table == null) {
                table = FloatArray(91)
                FloatTableHolder.table = table
            }
            return table
        }

        @JvmStatic
        fun alpnProtocolNames(protocols: List<Protocol>): ArrayList<String> {
            // HTTP_1_0 is dropped and the rest keep their order; toString gives each protocol's
            // wire name, so [HTTP_1_0, HTTP_2, HTTP_1_1] yields ["h2", "http/1.1"].
            val filtered = protocols.filter { it != Protocol.HTTP_1_0 }
            return filtered.mapTo(ArrayList(filtered.size)) { it.toString() }
        }

        // Each protocol name is written preceded by its length in one byte.
        @JvmStatic
        fun concatLengthPrefixed(protocols: List<Protocol>): ByteArray {
            val result = Buffer()
            for (protocol in alpnProtocolNames(protocols)) {
                // The prefix is the String length in chars, equal to the byte count for ASCII
                // names, so "h2" is written as the bytes 2, 'h', '2'.
                result.writeByte(protocol.length)
                result.writeUtf8(protocol)
            }
            // Drains the buffer into the array; an empty or HTTP_1_0-only list gives an empty
            // array.
            return result.readByteArray()
        }

        @JvmStatic
        fun isAndroid(): Boolean = "Dalvik" == System.getProperty("java.vm.name")
    }

    private fun reset() {}

    private fun logDiagnosticsMessage(diagnosticCode: Int, additionalArg: Serializable?) {}

    /**
     * Copies each configuration field into a framework-backed helper.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery,
        )

    /**
     * Delegates to the analytics registrar's component lambda for this container.
     */
    override fun create(container: ComponentContainer): Any =
        AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)

    override fun logResultsMessage(
        resultCode: Int,
        exceptionOrNull: Serializable?,
    ) {
        // Kind 2 logs nothing; every other kind maps the code to its constant's name.
        when (kind) {
            2 -> {}
            else -> {
                val message = when (resultCode) {
                    RESULT_INSTALL_SUCCESS -> "RESULT_INSTALL_SUCCESS"
                    RESULT_ALREADY_INSTALLED -> "RESULT_ALREADY_INSTALLED"
                    RESULT_UNSUPPORTED_ART_VERSION -> "RESULT_UNSUPPORTED_ART_VERSION"
                    RESULT_NOT_WRITABLE -> "RESULT_NOT_WRITABLE"
                    RESULT_DESIRED_FORMAT_UNSUPPORTED -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    RESULT_BASELINE_PROFILE_NOT_FOUND -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    RESULT_IO_EXCEPTION -> "RESULT_IO_EXCEPTION"
                    RESULT_PARSE_EXCEPTION -> "RESULT_PARSE_EXCEPTION"
                    RESULT_INSTALL_SKIP_FILE_SUCCESS -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    RESULT_DELETE_SKIP_FILE_SUCCESS -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                    else -> ""
                }
                // Codes 6, 7 and 8 go to the error log with the exception attached; all others,
                // unknown ones included, go to debug.
                if (resultCode != RESULT_BASELINE_PROFILE_NOT_FOUND &&
                    resultCode != RESULT_IO_EXCEPTION &&
                    resultCode != RESULT_PARSE_EXCEPTION
                ) {
                    Log.d(TAG, message)
                } else {
                    // The nullable cast lets a null exception through, logging the message without
                    // a stack trace.
                    Log.e(TAG, message, exceptionOrNull as Throwable?)
                }
            }
        }
    }

    override fun logCompressedProfile() {
        when (kind) {
            2 -> {}
            else -> Log.d(TAG, "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        }
    }

    /**
     * elapsedRealtime counts from boot and ignores wall-clock changes; other kinds get
     * milliseconds since the epoch.
     */
    fun getTime(): Long = when (kind) {
        19 -> SystemClock.elapsedRealtime()
        else -> System.currentTimeMillis()
    }

    /**
     * Any kind outside 8 to 15, including 2 and 19, gets a LinkedTreeMap built with true.
     */
    override fun construct(): Any = when (kind) {
        8 -> TreeSet<Any>()
        9 -> LinkedHashSet<Any>()
        10 -> ArrayDeque<Any>()
        11 -> ArrayList<Any>()
        12 -> ConcurrentSkipListMap<Any, Any>()
        13 -> ConcurrentHashMap<Any, Any>()
        14 -> TreeMap<Any, Any>()
        15 -> LinkedHashMap<Any, Any>()
        else -> LinkedTreeMap<Any, Any>(true)
    }

    // Named components get their factory wrapped; the rest are kept as they are.
    fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> {
        val components = ArrayList<Component<*>>()
        // Output keeps registrar order, one entry per input component.
        for (component in registrar.components) {
            var processed: Component<*> = component
            val name = component.name
            if (name != null) {
                // The rebuilt component keeps every field of the original except its factory,
                // which receives the name and the original component.
                val factory = NamedComponentFactory(8, name, component)
                processed = Component(
                    name,
                    component.providedInterfaces,
                    component.dependencies,
                    component.instantiation,
                    component.type,
                    factory,
                    component.publishedEvents,
                )
            }
            components.add(processed)
        }
        return components
    }
}
