package user.update;

import com.google.protobuf.V_2;
import com.solvira.proto.StoredUser;

import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import storage.StoredUserBuilder;

public final class SetUserNameStep extends SuspendLambda implements Function2 {
    public Object user;
    public final String value;

    public SetUserNameStep(String value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        SetUserNameStep setUserNameStep = new SetUserNameStep(this.value, continuation);
        setUserNameStep.user = input;
        return setUserNameStep;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        return ((SetUserNameStep) create((StoredUser) input, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.google.common.util.concurrent.d_2.t0(result);
        StoredUser storedUser = (StoredUser) this.user;
        V_2 builder = (StoredUserBuilder) storedUser.toBuilder();
        builder.d();
        StoredUser.setName((StoredUser) builder.q, this.value);
        return builder.a();
    }
}
