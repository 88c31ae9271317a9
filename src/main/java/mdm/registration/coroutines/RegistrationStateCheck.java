/*
 * Suspending predicate over a RegistrationState: create stores the state, and invokeSuspend
 * returns true only when a state is present and it is not REGISTERING.
 */
package mdm.registration.coroutines;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class RegistrationStateCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object registrationState;

    public RegistrationStateCheck(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    /**
     * Always builds with arity 2, whatever arity this instance was given, and keeps the input as
     * registrationState for invokeSuspend.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RegistrationStateCheck mdmRegistrationStart$1 = new RegistrationStateCheck(2, continuation);
        mdmRegistrationStart$1.registrationState = obj;
        return mdmRegistrationStart$1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a RegistrationState or null; other types fail the cast.
        return ((RegistrationStateCheck) create((RegistrationState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        RegistrationState registrationState = (RegistrationState) this.registrationState;
        // Examples: REGISTERING gives false, null gives false, any other state gives true; the
        // boolean is boxed to Boolean for the Object return.
        return registrationState != RegistrationState.REGISTERING && registrationState != null;
    }
}
