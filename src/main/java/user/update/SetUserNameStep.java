/*
 * Suspend lambda that produces a StoredUser whose first name is set to the fixed string value. It
 * never suspends. invoke calls create to make a fresh instance with the input in the user field
 * and the same value, then runs invokeSuspend with Unit. The new object comes from toBuilder,
 * setFirstName and build, so this.user itself is not passed to any setter.
 */
package user.update;

import com.solvira.proto.StoredUser;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import model.StoredUserBuilder;

public final class SetUserNameStep extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object user;
    public final String value;

    public SetUserNameStep(String value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        // The value is copied into the new instance, so every step created from this one sets the
        // same first name.
        SetUserNameStep setUserNameStep = new SetUserNameStep(this.value, continuation);
        setUserNameStep.user = input;
        return setUserNameStep;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        // A non-StoredUser input fails here with ClassCastException, before invokeSuspend runs.
        return ((SetUserNameStep) create((StoredUser) input, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the builder is touched.
        kotlin.ResultKt.throwOnFailure(result);
        StoredUser storedUser = (StoredUser) this.user;
        StoredUserBuilder builder = (StoredUserBuilder) storedUser.toBuilder();
        builder.setFirstName(this.value);
        return builder.build();
    }
}
