/*
 * Cache backed by a possibly null DiskLruCache for a directory. Close and getDelegate synchronize
 * on the instance, so after close any getDelegate call throws rather than returning the closed
 * delegate.
 */
package app.cache

import diskcache.DiskLruCache
import compose.ComposeUtils
import closeables.Closeables
import java.io.File

internal class DirectoryCache(
    private val delegate: DiskLruCache?,
    directory: File,
    private val clock: ComposeUtils
) : Cache() {
    
    private var closed = false
    
    init {
        // Construction fails fast when the path is not a directory.
        if (!directory.isDirectory) throw IllegalArgumentException("cacheDirectory must be a directory.")
    }

    override fun getClock(): ComposeUtils {
        return clock
    }

    @Synchronized
    override fun close() {
        // The flag is set before closing, and a null delegate is skipped.
        closed = true
        delegate?.let { Closeables.closeQuietly(it) }
    }

    @Synchronized
    override fun getDelegate(): DiskLruCache {
        if (closed) throw IllegalStateException("closed")
        return delegate!!
    }
}
