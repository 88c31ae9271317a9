/*
 * Sets the owner's networkAvailable field to false and completes with Unit. EnableFlagSetter sets
 * the same field to true. invoke builds a fresh copy through create, which keeps the owner and
 * ignores its value argument, then runs invokeSuspend once. It is a plain field write with no
 * suspension, so the last of these lambdas to run decides the value.
 */
package app.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DisableFlagSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NameViewModel owner;

    public DisableFlagSetter(NameViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new DisableFlagSetter(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DisableFlagSetter task = (DisableFlagSetter) create((CoroutineScope) scope, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        return task.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        NameViewModel viewModel = this.owner;
        // The write has no guard, so it overwrites whatever value the field held.
        viewModel.networkAvailable = false;
        return Unit.INSTANCE;
    }
}
