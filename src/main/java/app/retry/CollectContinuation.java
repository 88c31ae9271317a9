/*
 * Continuation for SettingsFlowMapper.emit. On resume it saves the value in result, ORs
 * Integer.MIN_VALUE into label, and re-enters emit with a null value and this continuation.
 * Integer.MIN_VALUE is the same single top bit as 0x80000000.
 */
package app.retry;

import app.environment.flow.SettingsFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public final SettingsFlowMapper source;
    public Object result;
    public int label;

    public CollectContinuation(SettingsFlowMapper source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
