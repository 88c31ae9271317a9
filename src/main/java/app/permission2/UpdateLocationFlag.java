/*
 * Copies the requester's rationaleState value into owner.locationFlag, but only while that flag
 * reads false. Once the flag is true this code never writes it again, so repeated runs cannot
 * clear it. invoke copies the lambda through create and runs invokeSuspend once. Nothing suspends,
 * so the read and the write happen in one pass.
 */
package app.permission2;

import app.permission3.PermissionRequester;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UpdateLocationFlag extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArticleListViewModel owner;
    public final PermissionRequester permissionState;

    public UpdateLocationFlag(ArticleListViewModel viewModel, PermissionRequester permission,
                              Continuation continuation) {
        super(2, continuation);
        this.owner = viewModel;
        this.permissionState = permission;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        ArticleListViewModel viewModel = this.owner;
        PermissionRequester permission = this.permissionState;
        return new UpdateLocationFlag(viewModel, permission, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        UpdateLocationFlag task = (UpdateLocationFlag) create((CoroutineScope) scope, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        return task.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        PermissionRequester permission = this.permissionState;
        // The cast assumes rationaleState holds a Boolean. The value is read before the flag
        // check, even though it is used only when the flag is false.
        Boolean value = (Boolean) permission.rationaleState.getValue();
        ArticleListViewModel viewModel = this.owner;
        MutableStateFlow<Boolean> flag = viewModel.locationFlag;
        // only overwrite the flag while it is still unset
        if (!((Boolean) flag.getValue()).booleanValue()) {
            flag.setValue(value);
        }
        return Unit.INSTANCE;
    }
}
