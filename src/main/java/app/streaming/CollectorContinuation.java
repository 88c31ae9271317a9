/*
 * Frame for ConnectionCollector.emit. On resume it saves the result, sets the top bit of label and
 * calls emit again with a null value and this frame.
 */
package app.streaming;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CollectorContinuation extends ContinuationImpl {
    public final ConnectionCollector collector;
    /**
     * This class never sets these; only code holding this frame reads or writes them.
     */
    public boolean savedFlag;
    public ConnectionCollector savedThis;
    public int label;
    public Object result;

    public CollectorContinuation(ConnectionCollector connectionCollector, Continuation continuation) {
        super(continuation);
        this.collector = connectionCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
