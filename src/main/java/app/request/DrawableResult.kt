/*
 * Holds a drawable together with the request and decode details that produced it, and gives value
 * equality over all seven fields.
 */
package app.request

import app.cache.CachePolicy
import android.graphics.drawable.Drawable

class DrawableResult(
    val drawable: Drawable,
    override val request: LoadRequest,
    val sampleSize: Int,
    val cachePolicy: CachePolicy?,
    val key: String?,
    val isPlaceholder: Boolean,
    val isSampled: Boolean,
) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        // The identity check comes first, and any other type, null included, compares unequal.
        return this === other || (other as? DrawableResult)?.let {
            drawable == it.drawable &&
                    request == it.request &&
                    sampleSize == it.sampleSize &&
                    cachePolicy == it.cachePolicy &&
                    key == it.key &&
                    isPlaceholder == it.isPlaceholder &&
                    isSampled == it.isSampled
        } ?: false
    }

    /**
     * Fields are combined in declaration order with the usual multiplier of 31, so results that
     * are equal also hash alike. A null cache policy or key adds 0.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + sampleSize
        result = 31 * result + (cachePolicy?.hashCode() ?: 0)
        result = 31 * result + (key?.hashCode() ?: 0)

        result = 31 * result + isPlaceholder.hashCode()
        result = 31 * result + isSampled.hashCode()
        return result
    }
}
