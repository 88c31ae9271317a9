// Stands in for a Play services measurement internal class (not served); only the members the app calls.
package measurement

class MeasurementCore(private val logger: Logger) {
    private val consents = HashMap<String, ConsentState>()
    private val instances = HashMap<String, AppInstance>()

    fun consentFor(appId: String): ConsentState = consents.getOrPut(appId) { ConsentState(emptySet()) }

    fun instanceFor(appInfo: AppInfo): AppInstance = instances.getOrPut(appInfo.appId.orEmpty()) { AppInstance(null) }

    fun logger(): Logger = logger

    class AppInstance(private val id: String?) {
        fun appInstanceId(): String? = id
    }

    class Logger(@JvmField val notice: Channel)

    fun interface Channel {
        fun log(message: String)
    }

    companion object {
        @JvmStatic
        fun requireInitialized(component: Any?) {
            checkNotNull(component) { "Component not created" }
        }
    }
}
