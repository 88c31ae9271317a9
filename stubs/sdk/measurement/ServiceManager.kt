// Stands in for a Play services measurement internal class (not served); only the members the app calls.
package measurement

class ServiceManager(
    @JvmField val store: DataStore,
    @JvmField val component: Component,
) {
    private val settings = HashMap<String, Any?>()

    fun ensureReady() = Unit

    fun settingsFor(appId: String): Any? = settings[appId]
}
