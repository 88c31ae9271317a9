/*
 * Coroutine block that hands the captured Context to EmailUtils.openFeedbackScreen. invoke creates
 * a fresh instance for the given completion and runs it at once, and the body ends with Unit
 * without suspending.
 */
package app.feedback;

import android.content.Context;

import kotlin.coroutines.Continuation;
import app.executor2.EmailUtils;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class OpenFeedbackScreen extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public OpenFeedbackScreen(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        // Only the context carries over into the new instance; the value argument is not stored.
        return new OpenFeedbackScreen(context, continuation);
    }

    @Override
    public Object invoke(Object instance,
                         Object completion) {
        return ((OpenFeedbackScreen) create(instance,
                (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the resume value is a failure, so the screen is never opened after an
        // error.
        kotlin.ResultKt.throwOnFailure(result);
        EmailUtils.openFeedbackScreen(context);
        return Unit.INSTANCE;
    }
}
