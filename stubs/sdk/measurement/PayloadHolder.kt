// Stands in for a Play services measurement internal class (not served); only the members the app calls.
package measurement

class PayloadHolder(@JvmField val payload: Any?)
