/*
 * Calls the captured ViewModelActionRef once and completes with Unit. create ignores its value
 * argument and binds the same reference to the new continuation. invoke casts the scope to
 * CoroutineScope, builds that copy and runs invokeSuspend directly. Nothing suspends, so the
 * action runs synchronously each time the lambda is invoked. The body matches InvokeRunnableAlt.
 */
package app.state;

import app.form.picker.ViewModelActionRef;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InvokeRunnable extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewModelActionRef runnable;

    public InvokeRunnable(ViewModelActionRef runnable, Continuation continuation) {
        super(2, continuation);
        this.runnable = runnable;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        ViewModelActionRef action = this.runnable;
        return new InvokeRunnable(action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A scope that is not a CoroutineScope throws ClassCastException here.
        InvokeRunnable task = (InvokeRunnable) create((CoroutineScope) scope, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        return task.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewModelActionRef request = this.runnable;
        request.invoke();
        return Unit.INSTANCE;
    }
}
