/*
 * Coroutine body that writes the number of ticket notes in the current notes state into a
 * MutableIntState. invoke creates a fresh job and runs the body at once without suspending.
 */
package app.knowledge.ui;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableIntState;

import app.ticket.notes.Idle;
import app.ticket.notes.TicketNotesState;


import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CountListJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableIntState sink;
   public final State stateFlow;

   public CountListJob(MutableIntState sink, State stateFlow, Continuation completion) {
      super(2, completion);
      this.sink = sink;
      this.stateFlow = stateFlow;
   }

   /**
    * The new job copies this job's sink and state, so each run reads the state anew.
    */
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new CountListJob(this.sink, this.stateFlow, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      CountListJob job = (CountListJob)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      var suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      // The state is read once, so later changes to it are not seen by this run.
      var idleState = (TicketNotesState)this.stateFlow.getValue();
      // Any state other than Idle counts as having no notes.
      if (!(idleState instanceof Idle)) {
         idleState = null;
      }

      List notes;
      int size;
      // For example, Idle with three notes yields 3, while Idle with a null list falls through to
      // a size of 0.
      counted: {
         if (idleState != null) {
            notes = (List)((Idle)idleState).getTicketNotesList();
            if (notes != null) {
               size = notes.size();
               break counted;
            }
         }

         size = 0;
      }

      // sink.setIntValue is always called once, even when the count is 0.
      this.sink.setIntValue(size);
      return Unit.INSTANCE;
   }
}
