/*
 * Suspending block returning the logical AND of two Boolean arguments, with the continuation as
 * the third argument. Each invoke unboxes both values into a fresh instance's Z$0 and Z$1 and runs
 * the body at once. For example, true and false give false.
 */
package app.streaming;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class CombinedFlagLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean Z$0;
    public boolean Z$1;

    public CombinedFlagLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A null argument fails here with a NullPointerException while unboxing, and a non-Boolean
        // argument fails with a ClassCastException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        CombinedFlagLambda lambda = new CombinedFlagLambda(3, (Continuation) obj3);
        lambda.Z$0 = booleanValue;
        lambda.Z$1 = booleanValue2;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        boolean z = this.Z$0;
        boolean z2 = this.Z$1;
        return Boolean.valueOf(z && z2);
    }
}
