/*
 * Resumes a suspended call on its owner: invokeSuspend stores the result it is given, sets the top
 * bit of label, re-enters owner.execute with this continuation, and wraps any return other than
 * COROUTINE_SUSPENDED in a new k_2.
 */
package coroutine.state;

import continuations.ContinuationImpl;
import intrinsics.CoroutineSingletons;
import kotlin.k_2;

public final class StateMachineContinuation extends ContinuationImpl {
    public final ClearEvent owner;
    public Object result;
    public int label;

    public StateMachineContinuation(ClearEvent stateMachine, ContinuationImpl completion) {
        super(completion);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.execute(this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new k_2(value);

    }
}
