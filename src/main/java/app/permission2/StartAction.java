/*
 * Triggers launch on the captured PermissionRequester and then completes with Unit. create keeps
 * the requester and binds it to the new continuation, ignoring the value argument. invoke casts
 * the scope, builds that copy and runs invokeSuspend at once. The body has no suspension point, so
 * each invocation calls launch exactly once.
 */
package app.permission2;

import app.permission3.PermissionRequester;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PermissionRequester action;

    public StartAction(PermissionRequester action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        PermissionRequester action = this.action;
        return new StartAction(action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A non-CoroutineScope scope argument fails with ClassCastException here.
        StartAction task = (StartAction) create((CoroutineScope) scope, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        return task.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        PermissionRequester permission = this.action;
        permission.launch();
        return Unit.INSTANCE;
    }
}
