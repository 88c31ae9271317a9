/*
 * Suspend lambda that produces a StoredUser carrying the fixed string value as its label. It does
 * not suspend. invoke calls create to make a fresh instance with the input in the user field and
 * the same value, then runs invokeSuspend with Unit. The result is what builder.a() returns after
 * d() is called and the static setLabel call receives builder.q.
 */
package user.update;

import com.google.protobuf.V_2;
import com.solvira.proto.StoredUser;

import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import storage.StoredUserBuilder;

public final class SetUserLabelStep extends SuspendLambda implements Function2 {
    public Object user;
    public final String value;

    public SetUserLabelStep(String value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        // The value is copied into the new instance, so every step created from this one writes
        // the same label.
        SetUserLabelStep setUserLabelStep = new SetUserLabelStep(this.value, continuation);
        setUserLabelStep.user = input;
        return setUserLabelStep;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        // A non-StoredUser input fails here with ClassCastException, before any builder work
        // happens.
        return ((SetUserLabelStep) create((StoredUser) input, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.google.common.util.concurrent.d_2.t0(result);
        StoredUser storedUser = (StoredUser) this.user;
        V_2 builder = (StoredUserBuilder) storedUser.toBuilder();
        builder.d();
        // This runs after d(), and the label is written through builder.q rather than a builder
        // setter.
        StoredUser.setLabel((StoredUser) builder.q, this.value);
        return builder.a();
    }
}
