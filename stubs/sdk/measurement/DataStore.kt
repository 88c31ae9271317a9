// Stands in for a Play services measurement internal class (not served); only the members the app calls.
package measurement

class DataStore {
    private val entries = HashMap<String, Any?>()

    fun loadFor(appId: String): Any? = entries[appId]
}
