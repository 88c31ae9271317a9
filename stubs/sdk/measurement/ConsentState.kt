// Stands in for a Play services measurement internal class (not served); only the members the app calls.
package measurement

class ConsentState(private val granted: Set<ConsentType>) {
    fun isGranted(type: ConsentType): Boolean = type in granted

    companion object {
        /** Reads the flags string: one character per consent type, "1" granted. */
        @JvmStatic
        fun fromFlags(source: Int, flags: String?): ConsentState =
            ConsentState(ConsentType.values().filterIndexed { i, _ -> flags?.getOrNull(i) == '1' }.toSet())
    }
}
