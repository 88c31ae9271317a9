package app.permission3;

import com.google.accompanist.permissions.PermissionState;
import com.google.accompanist.permissions.PermissionsUtilKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * The derived states of {@link PermissionRequester}, chosen by kind: 0 the permissions not granted, 1 whether all
 * are granted, 2 whether a rationale should be shown.
 */
public final class PermissionStateCalculation implements Function0<Object> {
    public final PermissionRequester owner;
    public final int kind;

    public PermissionStateCalculation(PermissionRequester owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        List<PermissionState> revoked = new ArrayList<>();
        boolean rationale = false;
        for (PermissionState state : this.owner.permissions) {
            if (!PermissionsUtilKt.isGranted(state.getStatus())) {
                revoked.add(state);
            }
            if (PermissionsUtilKt.getShouldShowRationale(state.getStatus())) {
                rationale = true;
            }
        }
        switch (this.kind) {
            case 0:
                return revoked;
            case 1:
                return revoked.isEmpty();
            default:
                return rationale;
        }
    }
}
