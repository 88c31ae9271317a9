/*
 * Base for status variants keyed by statusCode; the default dorleVanStatus throws on every path.
 */
package app.dorlevan;

public abstract class StatusBase {
    public abstract int statusCode();

    public DorleVanStatus dorleVanStatus() {
        String str;
        int iStatusCode = statusCode();
        if (iStatusCode == 1) {
            str = "NONE";
        } else {
            if (iStatusCode != 2) {
                throw null;
            }
            str = "CLEAR_APPS_DATA_STATUS";
        }
        // Code 1 throws UnsupportedOperationException("NONE") and code 2 throws
        // ("CLEAR_APPS_DATA_STATUS"). Other codes reach throw null and raise a
        // NullPointerException, so a variant carrying a payload must override this.
        throw new UnsupportedOperationException(str);
    }
}
