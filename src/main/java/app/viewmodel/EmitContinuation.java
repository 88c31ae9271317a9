/*
 * Resumes a suspended emit on the owning SettingsFlowMapper: records the resumed value, sets bit
 * 31 of label and calls emit again with this continuation.
 */
package app.viewmodel;

import app.environment.flow.SettingsFlowMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsFlowMapper owner;

    public EmitContinuation(SettingsFlowMapper settingsFlowMapper, Continuation continuation) {
        super(continuation);
        this.owner = settingsFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Emit's return value, suspension marker included, is passed back unwrapped.
        return owner.emit(null, this);
    }
}
