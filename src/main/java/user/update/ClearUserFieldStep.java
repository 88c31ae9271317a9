/*
 * Suspend lambda that turns a StoredUser into a new one built from its builder after clear() is
 * called. It returns at once and never suspends. invoke calls create to make a fresh instance
 * holding the input in the user field, then runs invokeSuspend on that instance with Unit.
 */
package user.update;

import com.solvira.proto.StoredUser;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import model.StoredUserBuilder;

public final class ClearUserFieldStep extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object user;

    public ClearUserFieldStep(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        // Arity 2 matches the Function2 shape. The new instance, not this one, receives the input,
        // so each call works on its own copy.
        ClearUserFieldStep clearUserFieldStep = new ClearUserFieldStep(2, continuation);
        clearUserFieldStep.user = input;
        return clearUserFieldStep;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        // The casts mean that an input which is not a StoredUser fails here with
        // ClassCastException, before invokeSuspend runs.
        return ((ClearUserFieldStep) create((StoredUser) input, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any builder work starts.
        kotlin.ResultKt.throwOnFailure(result);
        StoredUser storedUser = (StoredUser) this.user;
        StoredUserBuilder builder = (StoredUserBuilder) storedUser.toBuilder();
        builder.clear();
        return builder.build();
    }
}
