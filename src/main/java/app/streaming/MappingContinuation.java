package app.streaming;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class MappingContinuation extends ContinuationImpl {
    public final MappingCollector mapper;
    public int label;
    public Object result;

    public MappingContinuation(MappingCollector mappingCollector, Continuation continuation) {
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
