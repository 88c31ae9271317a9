/*
 * Continuation object for a suspended SettingsFlowMapper.emit call: it keeps the resume label and
 * result, and on resumption calls emit again with a null value and itself.
 */
package app.flags.actions;

import app.environment.flow.SettingsFlowMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public int label;
    /**
     * Latest resume value, stored before emit is re-entered.
     */
    public Object result;
    public final SettingsFlowMapper this$0;

    public FlowEmitContinuation(SettingsFlowMapper settingsFlowMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = settingsFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
