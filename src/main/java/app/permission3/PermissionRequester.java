/*
 * Tracks a list of accompanist PermissionState objects for one multi-permission request. The
 * constructor builds Compose derived states from PermissionStateCalculation in modes 1, 0 and 2,
 * in that order. launch sends every permission name to an ActivityResultLauncher, which must be
 * assigned before launch is called.
 */
package app.permission3;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import com.google.accompanist.permissions.PermissionState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;


public final class PermissionRequester {
    /**
     * Both fields refer to the caller's list itself, not a copy.
     */
    public final List<PermissionState> permissionList;
    public final List<PermissionState> permissions;
    /**
     * Null until assigned from outside the constructor; launch throws while it is still null.
     */
    public ActivityResultLauncher<String[]> launcher;
    public final State permissionState;
    public final State rationaleState;

    public PermissionRequester(List<PermissionState> list) {
        List<PermissionState> mutableListOf = list;
        this.permissionList = mutableListOf;
        this.permissions = mutableListOf;
        this.permissionState = SnapshotStateKt.derivedStateOf(new PermissionStateCalculation(this, 1));
        SnapshotStateKt.derivedStateOf(new PermissionStateCalculation(this, 0));
        this.rationaleState = SnapshotStateKt.derivedStateOf(new PermissionStateCalculation(this, 2));
    }

    public final void launch() {
        Unit result;
        ActivityResultLauncher<String[]> currentLauncher = this.launcher;
        if (currentLauncher != null) {
            List<PermissionState> states = this.permissions;
            // Names keep list order, so a list of two states yields a two-element array in that
            // same order.
            ArrayList<String> names = new ArrayList<>(states.size());
            for (PermissionState state : states) {
                names.add(state.getPermission());
            }
            currentLauncher.launch(names.toArray(new String[0]));
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            // Reached only when no launcher was set, since result is null only on that branch.
            throw new IllegalStateException("ActivityResultLauncher cannot be null");
        }
    }
}
