/*
 * Runs launch on the captured PermissionRequester and completes with Unit, just as RefreshAction
 * and StartAction do. create ignores its value argument and keeps the same requester for the new
 * continuation. invoke casts the scope, creates that copy and runs invokeSuspend directly. Because
 * nothing suspends, launch runs synchronously on every invocation.
 */
package app.permission2;

import app.permission3.PermissionRequester;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StopAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PermissionRequester action;

    public StopAction(PermissionRequester action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        PermissionRequester input = this.action;
        return new StopAction(input, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope must be a CoroutineScope, or the cast throws.
        StopAction task = (StopAction) create((CoroutineScope) scope, (Continuation<?>) continuation);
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
