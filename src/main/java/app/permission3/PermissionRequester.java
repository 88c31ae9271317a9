package app.permission3;

import W.C_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.dashboard.o_2;

public final class PermissionRequester {
    public final List<FilteredDevicesResult> permissionList;
    public final List<FilteredDevicesResult> permissions;
    public z0.c_2 launcher;
    public final C_2 permissionState;
    public final C_2 rationaleState;

    public PermissionRequester(List<FilteredDevicesResult> list) {
        List<FilteredDevicesResult> mutableListOf = list;
        this.permissionList = mutableListOf;
        this.permissions = mutableListOf;
        this.permissionState = W.d_2.F(new PermissionStateCalculation(this, 1));
        W.d_2.F(new PermissionStateCalculation(this, 0));
        this.rationaleState = W.d_2.F(new PermissionStateCalculation(this, 2));
    }

    public final void launch() {
        Unit result;
        z0.c_2 currentLauncher = this.launcher;
        if (currentLauncher != null) {
            List<FilteredDevicesResult> states = this.permissions;
            ArrayList<String> names = new ArrayList<>(o_2.q(states, 10));
            for (FilteredDevicesResult state : states) {
                names.add(state.permission);
            }
            currentLauncher.H(names.toArray(new String[0]));
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            throw new IllegalStateException("ActivityResultLauncher cannot be null");
        }
    }
}
