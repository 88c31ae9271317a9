/*
 * Error carrying only a message; because it extends Error, catch (Exception) blocks do not catch
 * it.
 */
package app.errors;

public final class LoadFailureError extends Error {
    public LoadFailureError(String str) {
        super(str);
    }
}
