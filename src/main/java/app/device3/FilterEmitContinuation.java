/*
 * Continuation for FilterCollector.emit that also carries a collector and a tag string. Resuming
 * stores the value in result, ORs 0x80000000 into label and re-enters emit with null and this
 * continuation.
 */
package app.device3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilterEmitContinuation extends ContinuationImpl {
    /**
     * The constructor leaves collector and tag null, and nothing in this class assigns them.
     */
    public FlowCollector collector;
    public String tag;
    public final FilterCollector owner;
    public Object result;
    public int label;

    public FilterEmitContinuation(FilterCollector worker, Continuation p) {
        super(p);
        this.owner = worker;
    }

    @Override
    public final Object invokeSuspend(Object p) {
        this.result = p;
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
