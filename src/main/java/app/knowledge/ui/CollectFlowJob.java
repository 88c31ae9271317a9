/*
 * Coroutine body that reads the current ticket screen state once and, when that state is idle with
 * ticket details, passes the ticket id and description to a callback. invoke creates a fresh job
 * for the scope and runs its body straight away; nothing suspends, so Unit is always returned.
 */
package app.knowledge.ui;

import androidx.compose.runtime.State;

import app.ui.compose4.NullDefaultsKt;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import support.ticket.model.TicketDetails;

import ticket.screen.TicketState;
import ticket.screen.TicketIdleState;

public final class CollectFlowJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function2 callback;
   public final State stateFlow;

   public CollectFlowJob(Function2 callback, State stateFlow, Continuation completion) {
      super(2, completion);
      this.callback = callback;
      this.stateFlow = stateFlow;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CollectFlowJob(this.callback, this.stateFlow, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CollectFlowJob job = (CollectFlowJob)create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      var suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // throwOnFailure rethrows a failed Result before any state is read.
      kotlin.ResultKt.throwOnFailure(result);
      // Any state other than TicketIdleState is treated like missing details, so the callback is
      // skipped.
      var idleState = (TicketState)this.stateFlow.getValue();
      if (!(idleState instanceof TicketIdleState)) {
         idleState = null;
      }

      TicketDetails ticketDetails;
      // The labelled block leaves ticketDetails set only when the state is idle and its details
      // are non-null; every other path ends at the null assignment.
      found: {
         if (idleState != null) {
            ticketDetails = ((TicketIdleState)idleState).getTicketDetails();
            if (ticketDetails != null) {
               break found;
            }
         }

         ticketDetails = null;
      }

      if (ticketDetails != null) {
         var ticketId = NullDefaultsKt.intOrZero(new Integer(ticketDetails.getId()));
         Integer boxedTicketId = new Integer(ticketId);
         String description = NullDefaultsKt.firstNonNullOrEmpty(ticketDetails.getDescription(), null);
         this.callback.invoke(boxedTicketId, description);
      }

      return Unit.INSTANCE;
   }
}
