/*
 * Holds one log record with value equality written out by hand over all five fields, so two
 * entries with equal fields compare equal even when they are different objects.
 */
package app.log

class LogEntity (
    val id: Long?,
    val time: String,
    val type: LogLevel,
    val tag: String,
    val message: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogEntity) return false

        if (id != other.id) return false
        if (time != other.time) return false
        if (type != other.type) return false
        if (tag != other.tag) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id adds 0 here, so two entries that differ only by a null id versus an id whose
        // hash is 0 get the same hash, while equals still tells them apart.
        var result = id?.hashCode() ?: 0
        result = 31 * result + time.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "LogEntity(id=$id, time=$time, type=$type, tag=$tag, message=$message)"
    }
}
