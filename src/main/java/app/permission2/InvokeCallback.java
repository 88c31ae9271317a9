/*
 * Calls the captured NavigationLambda once and completes with Unit. create ignores its value
 * argument and binds the same callback to the new continuation. invoke casts the scope to
 * CoroutineScope, builds that copy and runs invokeSuspend directly. Nothing suspends, so the
 * callback fires synchronously each time the lambda is invoked.
 */
package app.permission2;

import app.navigation.NavigationLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InvokeCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavigationLambda callback;

    public InvokeCallback(NavigationLambda callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        NavigationLambda callback = this.callback;
        return new InvokeCallback(callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A scope that is not a CoroutineScope causes a ClassCastException here.
        InvokeCallback task = (InvokeCallback) create((CoroutineScope) scope, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        return task.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        NavigationLambda callback = this.callback;
        callback.invoke();
        return Unit.INSTANCE;
    }
}
