package files

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/** The file of a proto DataStore; [kind] selects which store: 1 the environment settings, 4 the signed-in user. */
class DataFileProducer(private val context: Context, private val kind: Int) : () -> File {
    override fun invoke(): File = when (kind) {
        1 -> context.dataStoreFile("environment_settings_proto.pb")
        else -> context.dataStoreFile("user.pb")
    }
}
