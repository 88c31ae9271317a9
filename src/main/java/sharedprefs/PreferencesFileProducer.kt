package sharedprefs

import android.content.Context
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/** The file of a DataStore; [kind] selects which store: 1 the device preferences, 2 the branding. */
class PreferencesFileProducer(private val context: Context, private val kind: Int) : () -> File {
    override fun invoke(): File = when (kind) {
        1 -> context.preferencesDataStoreFile("device")
        else -> context.dataStoreFile("branding.pb")
    }
}
