/*
 * Resumes the owner's suspending login call: stores the delivered value, flags itself as resumed
 * and calls login again with itself.
 */
package app.mdm.session;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitDataContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoginService owner;

    public AwaitDataContinuation(LoginService loginService, ContinuationImpl continuation) {
        super(continuation);
        this.owner = loginService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31 and keeps the step bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object login = owner.login(this);
        return login == CoroutineSingletons.COROUTINE_SUSPENDED ? login : new Result(login);
    }
}
