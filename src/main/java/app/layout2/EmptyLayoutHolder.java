/*
 * Stateless TopAppBarScope implementation, shared through the single INSTANCE object.
 */
package app.layout2;

public final class EmptyLayoutHolder implements TopAppBarScope {

    public static final EmptyLayoutHolder INSTANCE = new EmptyLayoutHolder();
}
