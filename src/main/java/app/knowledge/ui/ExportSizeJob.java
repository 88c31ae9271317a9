/*
 * Coroutine body that passes the view model's ticket id to a callback and then calls stopLoading
 * on it. invoke builds a new job for the scope and runs the body at once; nothing suspends.
 */
package app.knowledge.ui;

import app.ticket.notes.TicketNotesViewModel;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ExportSizeJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function1 callback;
   public final TicketNotesViewModel store;

   public ExportSizeJob(Function1 callback, TicketNotesViewModel store, Continuation completion) {
      super(2, completion);
      this.callback = callback;
      this.store = store;
   }

   /**
    * The new job shares this job's callback and view model.
    */
   public final Continuation create(Object value, Continuation completion) {
      return new ExportSizeJob(this.callback, this.store, completion);
   }

   public final Object invoke(Object scope, Object completion) {
      var job = (ExportSizeJob)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed Result is rethrown here, before the view model is touched.
      kotlin.ResultKt.throwOnFailure(result);
      TicketNotesViewModel store = this.store;

      int ticketId = store.getTicketId();
      Integer boxedTicketId = new Integer(ticketId);
      // The callback runs first; if it throws, stopLoading is never reached.
      this.callback.invoke(boxedTicketId);
      store.stopLoading();
      return Unit.INSTANCE;
   }
}
