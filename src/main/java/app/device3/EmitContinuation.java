/*
 * Continuation for FilterCollector.emit. On resume, invokeSuspend saves the value in result, sets
 * the top bit 0x80000000 of label and calls emit again with a null value and this object.
 */
package app.device3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public EmitContinuation(FilterCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    public final FilterCollector owner;
    public Object result;
    public int label;
    @Override
    public final Object invokeSuspend(Object p) {
        this.result = p;
        this.label |= 0x80000000;
        return owner.emit(null, this);
    }
}
