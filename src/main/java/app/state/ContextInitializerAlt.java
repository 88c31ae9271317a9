/*
 * Passes the captured Context to EmailUtils.openWifiSettings and completes with Unit, exactly as
 * ContextInitializer does. create ignores the value argument and reuses the Context for the new
 * continuation. invoke casts the scope to CoroutineScope, builds that copy and runs invokeSuspend
 * immediately. The body has no suspension point, so each invocation makes exactly one
 * openWifiSettings call.
 */
package app.state;

import android.content.Context;

import app.executor2.EmailUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ContextInitializerAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public ContextInitializerAlt(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        Context context = this.context;
        Context ctx = context;
        return new ContextInitializerAlt(ctx, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The cast throws ClassCastException for any scope that is not a CoroutineScope.
        ContextInitializerAlt task = (ContextInitializerAlt) create((CoroutineScope) scope, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        return task.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        Context context = this.context;
        Context input = context;
        EmailUtils.openWifiSettings(input);
        return Unit.INSTANCE;
    }
}
