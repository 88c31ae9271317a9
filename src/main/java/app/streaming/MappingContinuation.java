/*
 * Frame for MappingFlowCollector.emit. When resumed it keeps the result, sets the top bit of label
 * and calls emit again with a null value and itself, returning whatever emit returns.
 */
package app.streaming;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MappingContinuation extends ContinuationImpl {
    public final MappingFlowCollector mapper;
    public int label;
    public Object result;

    public MappingContinuation(MappingFlowCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.mapper = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
