/*
 * Wraps a map from class to tag value, and takes equality, hashing and text form from that map.
 */
package app.request

class Tags(val tags: Map<Class<*>, Any>) {

    companion object {
        val EMPTY = Tags(emptyMap())
    }

    override fun equals(other: Any?) = this === other || other is Tags && tags == other.tags

    override fun hashCode() = tags.hashCode()

    override fun toString() = "Tags(tags=$tags)"
}
