/*
 * Coroutine body that hands its captured Context to EmailUtils.openWifiSettings once, then
 * completes with Unit; it never suspends.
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

public final class ContextInitRetryAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    public ContextInitRetryAction(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    /**
     * Only the captured context is copied into the new instance; the first argument is not used.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContextInitRetryAction(this.$context, continuation);
    }

    /**
     * The scope and continuation are cast before use, so wrong types fail with ClassCastException;
     * Unit starts the body.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContextInitRetryAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value is a failed Result, so the call below is skipped.
        kotlin.ResultKt.throwOnFailure(obj);
        EmailUtils.openWifiSettings(this.$context);
        return Unit.INSTANCE;
    }
}
