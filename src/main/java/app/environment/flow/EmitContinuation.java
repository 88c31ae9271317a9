/*
 * Keeps the resume value and the label for a suspended SettingsFlowMapper.emit. When resumed, it
 * re-enters emit, passing itself and null.
 */
package app.environment.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsFlowMapper owner;

    public EmitContinuation(SettingsFlowMapper mapper, Continuation continuation) {
        super(continuation);
        this.owner = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the high bit tells emit that this is a resumed call
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
