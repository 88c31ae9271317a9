/*
 * Runs one deferred action chosen by the integer id, casting the two untyped payloads to whatever
 * that branch expects, so a payload of the wrong type throws ClassCastException only when run is
 * called. Ids 0 through 22 each have a branch, and any other id treats the payloads as a Callable
 * and a holder of a completer. Several branches complete a future or task, and some lock a payload
 * while changing its fields.
 */
package app.runtime

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.LongSparseArray
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.util.concurrent.i_2
import com.google.firebase.messaging.FirebaseMessaging
import io.crossbar.autobahn.wamp.Session
import E2.WorkFailure
import F2.Listener
import F2.ListenerHub
import F2.Token
import F2.Tracker
import G2.Owner
import G4.Sender
import K2.Callback
import K4.Holder
import L2.Dispatcher
import L4.Job
import N2.Event
import N2.Sink
import O2.Guard
import O2.Scheduler
import P2.AsyncState
import P2.ResultFuture
import R2.Constants
import S0.FontCallback
import Y4.Delegate
import Y4.DelegateListener
import c.Host
import c.HostCallback
import c.HostWrapper
import f4.TaskCompletionSource
import f5.Command
import i.DelayedLaunch
import j3.Priority
import k0.CacheLoader
import k0.CacheState
import m3.Batcher
import m3.TransportHub
import n5.FloatBuffer
import r2.MainHandlers
import y4.PendingHolder
import y4.Provider
import z4.Completer
import z4.ThreadConfig
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.function.Consumer
import java.util.function.Function

/**
 * Runnable that performs one of several deferred actions on its two payloads, selected by [id].
 */
class DispatchRunnable(
    @JvmField val id: Int,
    @JvmField val payload1: Any?,
    @JvmField val payload2: Any?
) : Runnable {

    override fun run() {
        // The roles of payload1 and payload2 differ between branches, e.g. id 12 puts the Guard
        // first while id 15 puts the Runnable first, so the id and both payloads must be chosen
        // together.
        when (id) {
            0 -> {
                (payload1 as FlagStore).putFlag(payload2 as String, false)
            }
            1 -> {
                val hub = payload1 as ListenerHub
                val event = payload2 as Event
                // Listeners are notified while hub.lock is held, so another thread that locks it
                // to change the list waits until every onExecuted call has returned.
                synchronized(hub.lock) {
                    for (listener in hub.listeners) {
                        listener.onExecuted(event, false)
                    }
                }
            }
            2 -> {
                val tracker = payload1 as Tracker
                val future = payload2 as ResultFuture
                // Payload2 is cancelled with cancel(true) only when the tracker's result future
                // already holds an AsyncState value; otherwise nothing happens.
                if (tracker.workerResultFuture.value is AsyncState) {
                    future.cancel(true)
                }
            }
            3 -> {
                val owner = payload1 as Owner
                val token = payload2 as Token
                (owner.target as Sink).stopWork(token, 3)
            }
            4 -> {
                val holder = payload1 as Holder
                (holder.sender as Sender).send(holder.name as String, payload2 as List<*>)
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val listeners = payload1 as List<Callback>
                val dispatcher = payload2 as Dispatcher
                // dispatcher.currentState is read again for each callback, so a state change
                // during the loop can reach later callbacks with a newer value.
                for (listener in listeners) {
                    listener.onChanged(dispatcher.currentState)
                }
            }
            6 -> {
                val job = payload1 as Job
                // Any Exception from building the context or from the upload is dropped, and the
                // latch is still counted down afterwards, so a thread awaiting it is released.
                try {
                    val transport = job.transport
                    val priority = Priority.HIGHEST
                    val context = (transport.transportContext as Batcher).withPriority(priority)
                    TransportHub.getInstance().uploader.upload(context, 1)
                } catch (e: Exception) {}
                (payload2 as CountDownLatch).countDown()
            }
            7 -> {
                val scheduler = payload1 as Scheduler
                val foregroundFuture = payload2 as ResultFuture
                // This is the opposite test from id 2: without an AsyncState value, payload2
                // follows the worker's foreground info future; with one, payload2 is cancelled.
                if (scheduler.future.value !is AsyncState) {
                    foregroundFuture.setFuture(scheduler.worker.foregroundInfoAsync())
                } else {
                    foregroundFuture.cancel(true)
                }
            }
            8 -> {
                val worker = payload1 as ConstraintTrackingWorker
                val innerFuture = payload2 as i_2
                // Under the lock on worker.u, a true worker.v completes worker.future with a
                // WorkFailure, while a false one makes worker.future follow innerFuture.
                synchronized(worker.u) {
                    if (worker.v) {
                        val cancelledResult = worker.future
                        val TAG = Constants.TAG
                        cancelledResult.set(WorkFailure())
                    } else {
                        worker.future.setFuture(innerFuture)
                    }
                }
            }
            9 -> {
                val lifecycle = payload1 as Host
                val cycle = payload2 as HostCallback
                val defaultId = Host.DEFAULT_ID
                val lifecycleOwner = HostWrapper(cycle, lifecycle)
                lifecycle.registry.addObserver(lifecycleOwner)
            }
            10 -> {
                val retryingHub = payload2 as TaskCompletionSource
                val store = FirebaseMessaging.k
                val message = payload1 as FirebaseMessaging
                // Both outcomes go to the same source: the return value becomes its result, and
                // any Exception is set on its task instead of reaching the thread running this
                // runnable.
                try {
                    retryingHub.setResult(message.a())
                } catch (e: Exception) {
                    retryingHub.task.setException(e)
                }
            }
            11 -> {
                val retryingHub = payload2 as TaskCompletionSource
                val command = payload1 as Command
                try {
                    retryingHub.setResult(command.fetch())
                } catch (e: Exception) {
                    retryingHub.task.setException(e)
                }
            }
            12 -> {
                val startInput = payload2 as Runnable
                val accountsReattachListener = payload1 as Guard
                // scheduleNext runs in finally, so the next step is scheduled even when the
                // runnable throws; the exception still propagates afterwards.
                try {
                    startInput.run()
                } finally {
                    accountsReattachListener.scheduleNext()
                }
            }
            13 -> {
                val xs = payload1 as CacheState
                val vs = payload2 as LongSparseArray<*>
                CacheLoader.restore(xs, vs)
            }
            14 -> {
                val profileWriter = payload1 as ProfileInstallerInitializer
                // From API 28 the main-thread handler comes from MainHandlers.createAsync; older
                // versions build a plain Handler on the main looper.
                val mainHandler = if (Build.VERSION.SDK_INT >= 28) {
                    MainHandlers.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // nextInt(max(1000, 1)) is nextInt(1000), giving 0 to 999, so adding 5000 posts
                // the launch 5000 to 5999 ms later; for example, 250 gives 5250 ms.
                val delay = Random().nextInt(Math.max(1000, 1))
                mainHandler.postDelayed(DelayedLaunch(payload2 as Context, 1), (delay + 5000).toLong())
            }
            15 -> {
                val execution = payload1 as Runnable
                val accountsReattachListener = payload2 as Guard
                // This is the same as id 12 with the payloads swapped: the Runnable is payload1
                // and the Guard is payload2.
                try {
                    execution.run()
                } finally {
                    accountsReattachListener.scheduleNext()
                }
            }
            // The job in payload2 is reported finished with wantsReschedule false, so JobScheduler
            // does not retry it.
            16 -> {
                val tag = JobInfoSchedulerService.p
                (payload1 as JobInfoSchedulerService).jobFinished(payload2 as JobParameters, false)
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                Session.j(payload1 as Consumer<Any?>, payload2)
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                Session.h(payload1 as Function<Any?, Any?>, payload2)
            }
            19 -> {
                val tag1 = payload1 as FontCallback
                tag1.onFontRetrieved(payload2 as Typeface)
            }
            20 -> {
                val provider1 = payload1 as Provider
                val lp = payload2 as Delegate
                // A provider takes one delegate: once delegate differs from Provider.UNSET,
                // another id-20 run throws IllegalStateException.
                if (provider1.delegate !== Provider.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The listener is detached and the delegate stored together under the provider's
                // lock; the old listener is then called outside the lock and must be non-null, or
                // !! throws NullPointerException.
                var previousListener: DelegateListener?
                synchronized(provider1) {
                    previousListener = provider1.listener
                    provider1.listener = null
                    provider1.delegate = lp
                }
                previousListener!!.provide(lp)
            }
            21 -> {
                val pendingHolder = payload1 as PendingHolder
                val hp = payload2 as Delegate
                synchronized(pendingHolder) {
                    // While values is null, the delegate waits in pending unresolved; once values
                    // exists, hp.get() is called under the holder's lock and its result is added
                    // directly.
                    if (pendingHolder.values == null) {
                        pendingHolder.pending.add(hp)
                    } else {
                        pendingHolder.values!!.add(hp.get())
                    }
                }
            }
            22 -> {
                val tag2 = payload1 as ThreadConfig
                // The priority, and the StrictMode policy when one is present, are applied to the
                // current thread before payload2 runs, and both stay in effect after it returns.
                android.os.Process.setThreadPriority(tag2.priority)
                val threadPolicy = tag2.policy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (payload2 as Runnable).run()
            }
            else -> {
                // Every id outside 0 to 22 lands here; payload2's completer field must hold a
                // Completer, which receives the Callable's value or any Exception it throws.
                val callable = payload1 as Callable<*>
                val completer2 = (payload2 as FloatBuffer).completer as Completer
                try {
                    completer2.set(callable.call())
                } catch (e: Exception) {
                    completer2.setException(e)
                }
            }
        }
    }
}
