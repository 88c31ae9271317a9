/*
 * Frame for a suspending clear call on ClearEvent. When resumed, it stores the incoming result,
 * sets the top bit of label and calls clear again with null arguments and this frame.
 */
package app.result;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

public final class ResultWrapContinuation extends ContinuationImpl {
    public final ClearEvent owner;
    public Object result;
    public int label;

    public ResultWrapContinuation(ClearEvent owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.clear(null, null, null, this);
        // A suspension marker is passed back unwrapped, so only a finished value is boxed into a
        // Result.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
