/*
 * Provides one shared DefaultInstance, created when the class loads and holding no state.
 */
package type.system;

public final class DefaultInstance {
    public static final DefaultInstance instance = new DefaultInstance();
}
