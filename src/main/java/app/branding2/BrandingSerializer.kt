package app.branding2

import Ad.h_2
import P1.e0_2
import androidx.datastore.core.CorruptionException
import com.solvira.proto.branding.Branding
import java.io.FileInputStream
import java.io.IOException

object BrandingSerializer : e0_2<Branding> {
    val defaultValue: Branding = Branding.getDefaultInstance()

    override fun a(): Branding = defaultValue

    @Throws(IOException::class)
    override fun b(t: Branding, output: h_2) = t.writeTo(output)

    @Throws(CorruptionException::class)
    override fun c(stream: FileInputStream): Branding = try {
        Branding.parseFrom(stream)
    } catch (e: Exception) {
        throw CorruptionException("Cannot read proto.", e)
    }
}
