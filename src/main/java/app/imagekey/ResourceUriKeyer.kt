package app.imagekey

import android.content.res.Configuration
import android.net.Uri
import app.request.ImageRequest

internal class ResourceUriKeyer : CacheKeyer<Uri> {

    override fun cacheKey(data: Uri, request: ImageRequest): String? {
        // Resource URIs add the night-mode bits of uiMode, so day and night variants of one
        // resource get separate cache keys.
        return if (data.scheme == android.content.ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "${data}-${request.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            data.toString()
        }
    }
}
