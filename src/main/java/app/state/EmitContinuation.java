/*
 * Holds a suspended EmitDispatcher.emit call. On resumption it stores the result, flags state, and
 * calls emit again with null and itself so emit can continue from the saved state.
 */
package app.state;

import app.flows.EmitDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final EmitDispatcher flow;
    public Object result;
    public int state;

    public EmitContinuation(EmitDispatcher dispatcher, Continuation continuation) {
        super(continuation);
        this.flow = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as a resumption
        this.state |= 0x80000000;
        return this.flow.emit(null, this);
    }
}
