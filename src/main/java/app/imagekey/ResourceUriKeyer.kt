/*
 * Builds Coil cache keys for Uris, so that day and night variants of one resource are cached
 * separately.
 */
package app.imagekey

import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

internal class ResourceUriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String? {
        // The night bits are appended to android.resource Uris. For example, in night mode the key
        // becomes the Uri plus "-32", because UI_MODE_NIGHT_YES is 0x20.
        return if (data.scheme == android.content.ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "${data}-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            data.toString()
        }
    }
}
