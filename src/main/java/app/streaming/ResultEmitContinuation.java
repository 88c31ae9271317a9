/*
 * Frame for SettingsFlowMapper.emit. On resume it stores the result, sets the top bit of label and
 * calls emit again with a null value and this frame, returning emit's result.
 */
package app.streaming;

import app.environment.flow.SettingsFlowMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultEmitContinuation extends ContinuationImpl {
    public final SettingsFlowMapper emitter;
    public int label;
    public Object result;

    public ResultEmitContinuation(SettingsFlowMapper settingsFlowMapper, Continuation continuation) {
        super(continuation);
        this.emitter = settingsFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
