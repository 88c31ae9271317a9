/*
 * Holds the suspended state of MfaFlowMapper.emit. On resumption it records the incoming result,
 * ORs Integer.MIN_VALUE into label, and hands itself back to emit with a null value.
 */
package app.mfa2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitEventContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final MfaFlowMapper this$0;

  public FlowEmitEventContinuation(MfaFlowMapper mfaFlowMapper, Continuation<Object> completion) {
    super(completion);
    this.this$0 = mfaFlowMapper;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.emit(null, this);
  }
}
