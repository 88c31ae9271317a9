/*
 * Resumes the owner's suspending registerDevice call: records the delivered value, marks itself
 * resumed and re-enters registerDevice with itself as continuation.
 */
package app.mdm.session;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitFlagContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RegistrationRepository owner;

    public AwaitFlagContinuation(RegistrationRepository registrationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = registrationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object registerDevice = owner.registerDevice(null, this);
        // The suspension marker passes through unchanged; a finished value is boxed in a kotlin
        // Result before it is returned.
        return registerDevice == CoroutineSingletons.COROUTINE_SUSPENDED ? registerDevice : new Result(registerDevice);
    }
}
