/*
 * Resumes the owner's suspending requestPortalSession call; each resume stores the incoming value
 * in result, then re-enters the call with this object.
 */
package app.mdm.session;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CyvoNiaSessionService owner;

    public AwaitResultContinuation(CyvoNiaSessionService cyvoNiaSessionService, ContinuationImpl continuation) {
        super(continuation);
        this.owner = cyvoNiaSessionService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE keeps the step number in the low bits, so label 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        Object requestPortalSession = owner.requestPortalSession(null, this);
        return requestPortalSession == CoroutineSingletons.COROUTINE_SUSPENDED ? requestPortalSession : new Result(requestPortalSession);
    }
}
