/*
 * Continuation for EmitDispatcher.emit rather than MfaFlowMapper. Resuming it saves the result,
 * raises the top bit of label and re-calls emit with null as the value and this frame as the
 * continuation.
 */
package app.mfa2;

import app.flows.EmitDispatcher;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitOwnerContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final EmitDispatcher this$0;

  public FlowEmitOwnerContinuation(EmitDispatcher flowAccess, Continuation<Object> completion) {
    super(completion);
    this.this$0 = flowAccess;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.emit(null, this);
  }
}
