/*
 * Resume state for DataStore.write, with slots for a store, a Reply and two untyped values;
 * invokeSuspend stores the result, sets label's sign bit to mark a resumption, and re-enters write
 * with itself.
 */
package app.coroutines;

import exchange.Reply;

import app.datastore2.DataStore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteContinuation extends ContinuationImpl {
   public DataStore L$0;
   public Object L$1;
   public Reply L$2;
   public Object L$3;
   public Object result;
   public int label;
   public final DataStore this$0;

   public WriteContinuation(DataStore target, ContinuationImpl completion) {
      super(completion);
      this.this$0 = target;
   }

   @Override
   public final Object invokeSuspend(Object data) {
      this.result = data;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.write(null, this);
   }
}
