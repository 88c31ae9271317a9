/*
 * Suspend lambda that tests whether its single argument is non-null: invoke builds a fresh
 * instance holding the argument, then runs its body at once, which never suspends and returns a
 * Boolean.
 */
package app.mdm.session;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class HasValuePredicate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    public HasValuePredicate(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HasValuePredicate hasValuePredicate = new HasValuePredicate(2, continuation);
        hasValuePredicate.value = obj;
        return hasValuePredicate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to String, so invoke("abc", c) gives TRUE, invoke(null, c)
        // gives FALSE, and a non-String argument throws ClassCastException.
        return ((HasValuePredicate) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(value != null);
    }
}
