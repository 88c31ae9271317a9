package app.viewmodel;

import W.W_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InvokeStateCoroutine extends SuspendLambda implements Function2 {
    public final Function1 callback;
    public final W_2 state;

    public InvokeStateCoroutine(Function1 function1, W_2 stateHolder, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
        this.state = stateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvokeStateCoroutine(callback, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((InvokeStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.google.common.util.concurrent.d_2.t0(obj);
        Object value = state.getValue();
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
