package app.streaming;

import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.ComposeFunction3;
import kotlin.Unit;

public final class CombinedFlagLambda extends SuspendLambda implements ComposeFunction3 {
    public boolean Z$0;
    public boolean Z$1;

    public CombinedFlagLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        CombinedFlagLambda lambda = new CombinedFlagLambda(3, (Continuation) obj3);
        lambda.Z$0 = booleanValue;
        lambda.Z$1 = booleanValue2;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.google.common.util.concurrent.d_2.t0(obj);
        boolean z = this.Z$0;
        boolean z2 = this.Z$1;
        return Boolean.valueOf(z && z2);
    }
}
