/*
 * Lets DataStore store StoredUser as protobuf bytes and fall back to the default instance when
 * nothing has been stored yet.
 */
package user.store

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.solvira.proto.StoredUser
import java.io.InputStream
import java.io.OutputStream

object UserStoreSerializer : Serializer<StoredUser> {

    override val defaultValue: StoredUser = StoredUser.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): StoredUser {
        return try {
            StoredUser.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // Rethrowing as CorruptionException lets a corruption handler set on the DataStore
            // replace the unreadable data.
            throw CorruptionException("Cannot read proto.", e)
        }
    }

    override suspend fun writeTo(t: StoredUser, output: OutputStream) {
        t.writeTo(output)
    }
}
