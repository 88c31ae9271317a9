/*
 * PermissionResult for a refused permission, recording whether a rationale should be shown.
 * Equality, hash and text all depend on that one flag.
 */
package app.permission3;

public final class DeniedPermission implements PermissionResult {
    public final boolean shouldShowRationale;

    public DeniedPermission(boolean shouldShowRationale) {
        this.shouldShowRationale = shouldShowRationale;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof DeniedPermission)) {
            return false;
        }
        DeniedPermission denied = (DeniedPermission) that;
        return this.shouldShowRationale == denied.shouldShowRationale;
    }

    @Override
    public final int hashCode() {
        boolean rationale = this.shouldShowRationale;
        // The hash is 1 when shouldShowRationale is true and 0 when false, so equal instances
        // always agree.
        int hash = rationale ? 1 : 0;
        if (rationale) {
            hash = 1;
        }
        return hash;
    }

    @Override
    public final String toString() {
        boolean rationale = this.shouldShowRationale;
        return "Denied(shouldShowRationale=" + rationale + ")";
    }
}
