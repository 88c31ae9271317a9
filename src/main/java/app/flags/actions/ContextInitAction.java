/*
 * Coroutine body that passes the captured Android Context to EmailUtils.openWifiSettings once and
 * completes with Unit without suspending.
 */
package app.flags.actions;

import android.content.Context;

import app.executor2.EmailUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ContextInitAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    public ContextInitAction(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    /**
     * Builds a fresh instance for the given continuation; the first argument is ignored, so only
     * the captured context carries over.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContextInitAction(this.$context, continuation);
    }

    /**
     * The casts throw ClassCastException on wrongly typed arguments; the new instance then runs
     * with Unit as its start value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContextInitAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown here, so the call below is skipped.
        kotlin.ResultKt.throwOnFailure(obj);
        EmailUtils.openWifiSettings(this.$context);
        return Unit.INSTANCE;
    }
}
