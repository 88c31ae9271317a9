package app.hashing;

public final class HashUtils {
    private HashUtils() {
    }

    /** One step of a data class hash: adds the hash of value to hash and multiplies by factor. */
    public static int combine(int hash, float value, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    /** A builder holding the given parts in order, for a data class's toString. */
    public static StringBuilder concat(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
