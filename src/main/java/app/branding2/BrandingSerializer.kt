/*
 * Lets DataStore persist Branding protos: writeTo streams the message out, and readFrom parses it
 * back, turning any exception from parsing into a CorruptionException.
 */
package app.branding2

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.solvira.proto.branding.Branding
import java.io.InputStream
import java.io.IOException
import java.io.OutputStream

object BrandingSerializer : Serializer<Branding> {
    /**
     * Value DataStore serves when no Branding has been written yet.
     */
    override val defaultValue: Branding = Branding.getDefaultInstance()

    @Throws(IOException::class)
    override suspend fun writeTo(t: Branding, output: OutputStream) = t.writeTo(output)

    @Throws(CorruptionException::class)
    override suspend fun readFrom(stream: InputStream): Branding = try {
        Branding.parseFrom(stream)
    } catch (e: Exception) {
        throw CorruptionException("Cannot read proto.", e)
    }
}
