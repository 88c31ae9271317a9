package envprefs

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.solvira.proto.EnvironmentSettings
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object EnvironmentSerializer : Serializer<EnvironmentSettings> {
    override val defaultValue: EnvironmentSettings = EnvironmentSettings.getDefaultInstance()

    @Throws(IOException::class)
    override suspend fun writeTo(t: EnvironmentSettings, output: OutputStream) = t.writeTo(output)

    @Throws(CorruptionException::class)
    override suspend fun readFrom(stream: InputStream): EnvironmentSettings = try {
        EnvironmentSettings.parseFrom(stream)
    } catch (e: Exception) {
        throw CorruptionException("Cannot read proto.", e)
    }
}
