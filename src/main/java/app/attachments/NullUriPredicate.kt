package app.attachments

import android.net.Uri

/**
 * Returns whether a [Uri] is null.
 */
class NullUriPredicate : Function1<Uri?, Boolean> {

  /**
   * Used to drop null entries from a URI list.
   */
  override fun invoke(uri: Uri?): Boolean = uri == null

  companion object {

    @JvmField
    val NULL_URI_FILTER = NullUriPredicate()
  }
}
