/*
 * Reads Build.VERSION.SDK_INT once at class load through reflection, so the class never links
 * directly to Android classes. A thrown error, a non-Integer value or a value not above zero
 * leaves SDK_INT null.
 */
package app.sdk;

public abstract class AndroidSdkVersion {
    public static final Integer SDK_INT;

    static {
        Integer fallback = null;
        Integer value;
        try {
            Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (field instanceof Integer) {
                value = (Integer) field;
            } else {
                value = null;
            }
        } catch (Throwable e) {
            value = null;
        }
        SDK_INT = value != null && value.intValue() > 0 ? value : fallback;
    }
}
