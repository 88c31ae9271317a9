/*
 * Suspend lambda that reads a Compose State's current value once and hands it to a callback;
 * invoke runs the body at once on a fresh instance and always returns Unit.
 */
package app.viewmodel;

import androidx.compose.runtime.State;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InvokeStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final State state;

    public InvokeStateCoroutine(Function1 function1, State stateHolder, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
        this.state = stateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored, so each run reads the same state and calls the same
        // callback.
        return new InvokeStateCoroutine(callback, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((InvokeStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Read at run time, so the callback sees whatever the state holds then, not at
        // construction.
        Object value = state.getValue();
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
