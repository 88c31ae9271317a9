package user.update;

import com.google.protobuf.V_2;
import com.solvira.proto.StoredUser;

import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import storage.StoredUserBuilder;

public final class ClearUserFieldStep extends SuspendLambda implements Function2 {
    public Object user;

    public ClearUserFieldStep(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        ClearUserFieldStep clearUserFieldStep = new ClearUserFieldStep(2, continuation);
        clearUserFieldStep.user = input;
        return clearUserFieldStep;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        return ((ClearUserFieldStep) create((StoredUser) input, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.google.common.util.concurrent.d_2.t0(result);
        StoredUser storedUser = (StoredUser) this.user;
        V_2 builder = (StoredUserBuilder) storedUser.toBuilder();
        builder.d();
        StoredUser.clearField((StoredUser) builder.q);
        return builder.a();
    }
}
