/*
 * Stateless granted PermissionResult; INSTANCE is shared, and equality is by identity because
 * equals is not overridden.
 */
package app.permission3;

public final class GrantedPermission implements PermissionResult {
    public static final GrantedPermission INSTANCE = new GrantedPermission();
}
