/*
 * Looks a key up in an optional Bundle: kind 0 returns its string, or null when it is missing or
 * blank, and any other kind returns whether the key is absent.
 */
package app.mdm.session

import android.os.Bundle

class BundleKeyLookup(private val kind: Int, private val bundle: Bundle?) : Function1<String, Any?> {
    override fun invoke(key: String): Any? {
        return when (kind) {
            0 -> bundle?.getString(key)?.takeUnless { it.isBlank() }
            1 -> !bundle!!.containsKey(key)
            else -> !bundle!!.containsKey(key)
        }
    }
}
