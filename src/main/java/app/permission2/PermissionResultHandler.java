/*
 * Handles a map of location permission results. A granted fine permission forwards the map to
 * ArticleListViewModel.Companion.onPermissionsResult. A coarse-only grant either raises
 * owner.approximateLocationFlag, when that flag is still false, or forwards the map, when the flag
 * is already true. When neither permission is granted, a message is shown through the owner's
 * snackbar manager. getOrDefault treats a missing key as false, so an empty map counts as denied.
 */
package app.permission2;

import app.ui.snackbar.SnackbarManager;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PermissionResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map<String, Boolean> permissions;
    public final ArticleListViewModel owner;

    public PermissionResultHandler(Map<String, Boolean> permissions, ArticleListViewModel owner,
                                   Continuation continuation) {
        super(2, continuation);
        this.permissions = permissions;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        Map<String, Boolean> permissions = this.permissions;
        ArticleListViewModel viewModel = this.owner;
        return new PermissionResultHandler(permissions, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PermissionResultHandler task = (PermissionResultHandler) create((CoroutineScope) scope, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        return task.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        Map<String, Boolean> permissions = this.permissions;
        Boolean defaultValue = Boolean.FALSE;
        Map<String, Boolean> map = permissions;
        // Example: {FINE=true, COARSE=false} goes straight to onPermissionsResult and never checks
        // COARSE. A null stored under the key would fail at booleanValue.
        boolean fineGranted = ((Boolean) map.getOrDefault("android.permission.ACCESS_FINE_LOCATION", defaultValue)).booleanValue();
        Unit unit = Unit.INSTANCE;
        ArticleListViewModel owner = this.owner;
        if (fineGranted) {
            ArticleListViewModel.Companion.onPermissionsResult(owner, map);
            return unit;
        }
        Map<String, Boolean> map2 = permissions;
        // Checked only when fine was not granted, so a map with both entries true never reaches
        // this branch.
        boolean coarseGranted = ((Boolean) map2.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", defaultValue)).booleanValue();
        // Example: {COARSE=true} with the flag false only sets the flag to true. A second
        // identical result then finds the flag true and forwards the map.
        if (coarseGranted) {
            // first coarse-only grant just raises the approximate-location flag
            if (!((Boolean) owner.approximateLocationFlag.getValue()).booleanValue()) {
                Boolean enabled = Boolean.TRUE;
                MutableStateFlow<Boolean> flag = owner.approximateLocationFlag;
                flag.setValue(enabled);
            } else {
                ArticleListViewModel.Companion.onPermissionsResult(owner, map2);
            }
            return unit;
        }
        // Reached when both keys are absent or false. The message is selected by the fixed integer
        // passed as the second argument.
        owner.getSnackbarManager().showMessage(null, 2131820880, null);
        return unit;
    }
}
