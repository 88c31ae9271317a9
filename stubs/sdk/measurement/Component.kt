// Stands in for a Play services measurement internal class (not served); only the members the app calls.
package measurement

class Component(@JvmField val host: Any?) {
    fun checkInitialized() = Unit
}
