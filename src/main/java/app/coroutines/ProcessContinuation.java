/*
 * Resume state for ClearEvent.process: invokeSuspend records the result, sets label's sign bit,
 * which Kotlin's suspend state machines read as a resumption, and calls the static process with
 * the target event and itself.
 */
package app.coroutines;

import exchange.Builder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
   public ClearEvent L$0;
   public Builder L$1;
   public Object result;
   public int label;
   public final ClearEvent this$0;

   public ProcessContinuation(ClearEvent target, ContinuationImpl completion) {
      super(completion);
      this.this$0 = target;
   }

   @Override
   public final Object invokeSuspend(Object data) {
      this.result = data;
      this.label |= Integer.MIN_VALUE;
      return ClearEvent.process(this.this$0, this);
   }
}
