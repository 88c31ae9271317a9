/*
 * Suspend lambda that produces a StoredUser carrying the fixed boolean value as its flag. It does
 * not suspend. invoke calls create to make a fresh instance with the input in the user field and
 * the same value, then runs invokeSuspend with Unit. The result is what builder.a() returns after
 * d() is called and the static setFlag call receives builder.q.
 */
package user.update;

import com.google.protobuf.V_2;
import com.solvira.proto.StoredUser;

import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import storage.StoredUserBuilder;

public final class SetUserFlagStep extends SuspendLambda implements Function2 {
    public Object user;
    public final boolean value;

    public SetUserFlagStep(boolean value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        // The boolean is copied into the new instance, so every step created from this one writes
        // the same flag value.
        SetUserFlagStep setUserFlagStep = new SetUserFlagStep(this.value, continuation);
        setUserFlagStep.user = input;
        return setUserFlagStep;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        // A non-StoredUser input fails here with ClassCastException, before invokeSuspend is
        // reached.
        return ((SetUserFlagStep) create((StoredUser) input, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.google.common.util.concurrent.d_2.t0(result);
        StoredUser storedUser = (StoredUser) this.user;
        V_2 builder = (StoredUserBuilder) storedUser.toBuilder();
        builder.d();
        // This runs after d(), and the value goes through builder.q instead of a builder setter.
        StoredUser.setFlag((StoredUser) builder.q, this.value);
        return builder.a();
    }
}
