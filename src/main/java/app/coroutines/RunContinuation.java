/*
 * Resume state for Processor.run, with slots for two Steps and a Request; invokeSuspend stores the
 * result, marks a resumption by setting label's sign bit, and re-enters run with itself.
 */
package app.coroutines;

import exchange.Request;
import exchange.Step;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunContinuation extends ContinuationImpl {
   public Step L$0;
   public Step L$1;
   public Request L$2;
   public Object result;
   public int label;
   public final Processor this$0;

   public RunContinuation(Processor target, ContinuationImpl completion) {
      super(completion);
      this.this$0 = target;
   }

   @Override
   public final Object invokeSuspend(Object data) {
      this.result = data;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.run(null, this);
   }
}
