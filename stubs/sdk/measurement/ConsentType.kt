// Stands in for a Play services measurement internal class (not served); only the members the app calls.
package measurement

enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE }
