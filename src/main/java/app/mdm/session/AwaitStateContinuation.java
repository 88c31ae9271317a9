/*
 * Resumes the owner's suspending awaitEmpty call: stores the resumed value, flags itself and calls
 * awaitEmpty again with itself as continuation.
 */
package app.mdm.session;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SnackbarHost owner;

    public AwaitStateContinuation(SnackbarHost snackbarHost, ContinuationImpl continuation) {
        super(continuation);
        this.owner = snackbarHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object awaitEmpty = owner.awaitEmpty(null, this);
        // Only a finished value is wrapped in Result; COROUTINE_SUSPENDED is returned as is, so
        // the caller also suspends.
        return awaitEmpty == CoroutineSingletons.COROUTINE_SUSPENDED ? awaitEmpty : new Result(awaitEmpty);
    }
}
