/*
 * Wraps a Kotlin function as a CorruptionHandler, passing each CorruptionException to it and
 * returning its result.
 */
package datastore.corruption

import androidx.datastore.core.CorruptionException
import app.datastore2.CorruptionHandler

internal class CorruptionHandlerAdapter(
    private val handler: (CorruptionException) -> Any?,
) : CorruptionHandler {
    override fun handleCorruption(e: CorruptionException): Any? {
        return handler.invoke(e)
    }
}
