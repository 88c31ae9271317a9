/*
 * Frame that MfaFlowMapper.emit resumes through: invokeSuspend saves the result it was given,
 * calls emit again with a null value and this frame, and returns emit's result directly.
 */
package app.mfa2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitStateContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final MfaFlowMapper this$0;

  public FlowEmitStateContinuation(MfaFlowMapper mfaFlowMapper, Continuation<Object> completion) {
    super(completion);
    this.this$0 = mfaFlowMapper;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // flag the frame as resumed before re-entering emit
    this.label |= Integer.MIN_VALUE;
    return this.this$0.emit(null, this);
  }
}
