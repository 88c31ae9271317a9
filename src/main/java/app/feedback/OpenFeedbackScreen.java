package app.feedback;

import android.content.Context;

import app.continuation.Continuation;
import app.executor2.EmailUtils;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.lambdas.ContinuationImpl;
import com.google.common.util.concurrent.d_2;
import kotlin.Unit;

public final class OpenFeedbackScreen extends ContinuationImpl implements Function2 {
    public final Context context;

    public OpenFeedbackScreen(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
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
        d_2.t0(result);
        EmailUtils.openFeedbackScreen(context);
        return Unit.INSTANCE;
    }
}
