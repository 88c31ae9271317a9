/*
 * Wraps a string-keyed map of values, takes equality and hashing from that map, and iterates over
 * it as key–value pairs.
 */
package app.request

import app.helpers.ComposeChangeHelpers

class Parameters(val values: Map<String, Any?>) : Iterable<Pair<String, Any?>> {

    companion object {
        val EMPTY = Parameters(emptyMap())
    }

    /**
     * A null or non-Parameters argument leaves the right side null, so the result is false.
     */
    override fun equals(other: Any?) = this.values == (other as? Parameters)?.values

    override fun hashCode() = values.hashCode()

    override fun toString(): String {
        return "Parameters(entries=${values})"
    }

    /**
     * Each value goes through ComposeChangeHelpers.checkValue, then the pairs are copied into a
     * new list. The returned iterator walks that snapshot, not the map.
     */
    override fun iterator(): Iterator<Pair<String, Any?>> {
        val mappedAsArrayList: ArrayList<Pair<String, Any?>> =
            ArrayList(values.size)
        for (item in values) {
            ComposeChangeHelpers.checkValue(item.value)
            mappedAsArrayList.add(Pair(item.key, item.value))
        }
        val iterator = mappedAsArrayList.iterator()
        return iterator
    }
}
