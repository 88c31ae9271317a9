/*
 * Resume state for DataStore.read, with slots for a store, a ClearEvent and a boolean;
 * invokeSuspend records the result, sets label's sign bit to mark a resumption, and re-enters read
 * with itself.
 */
package app.coroutines;

import app.datastore2.DataStore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
   public DataStore L$0;
   public ClearEvent L$1;
   public boolean Z$0;
   public Object result;
   public int label;
   public final DataStore this$0;

   public ReadContinuation(DataStore target, ContinuationImpl completion) {
      super(completion);
      this.this$0 = target;
   }

   @Override
   public final Object invokeSuspend(Object data) {
      this.result = data;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.read(null, this);
   }
}
