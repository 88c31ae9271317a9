/*
 * Coroutine body that runs a captured no-argument function once and finishes with Unit, discarding
 * whatever the function returns and never suspending.
 */
package app.flags.actions;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

public final class RunHandlerRetryAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $handler;

    public RunHandlerRetryAction(Function0 viewModelActionRef, Continuation continuation) {
        super(2, continuation);
        this.$handler = viewModelActionRef;
    }

    /**
     * The fresh instance keeps the same handler reference; only the continuation differs.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RunHandlerRetryAction(this.$handler, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RunHandlerRetryAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed Result before the handler is reached; exceptions from the handler pass
        // straight out of invokeSuspend.
        kotlin.ResultKt.throwOnFailure(obj);
        this.$handler.invoke();
        return Unit.INSTANCE;
    }
}
