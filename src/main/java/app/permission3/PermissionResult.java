package app.permission3;

/** Status of one runtime permission: {@link GrantedPermission} or {@link DeniedPermission}. */
public interface PermissionResult {
}
