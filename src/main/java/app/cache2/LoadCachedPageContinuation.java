/*
 * Resume state for GetFileUseCase.loadCachedPage: invokeSuspend stores the result, sets label's
 * sign bit to mark a resumption, and re-enters loadCachedPage with itself as the continuation.
 */
package app.cache2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.k_2;

public final class LoadCachedPageContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final GetFileUseCase this$0;

   public LoadCachedPageContinuation(GetFileUseCase target, ContinuationImpl completion) {
      super(completion);
      this.this$0 = target;
   }

   @Override
   public final Object invokeSuspend(Object data) {
      this.result = data;
      this.label |= Integer.MIN_VALUE;
      Object value = this.this$0.loadCachedPage(null, null, null, null, this);
      // A COROUTINE_SUSPENDED marker passes through unchanged; any other value is wrapped in a new
      // k_2.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new k_2(value);
   }
}
