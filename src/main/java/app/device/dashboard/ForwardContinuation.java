/*
 * Coroutine body that passes the bound device item's name to a navigation lambda and completes
 * without suspending. invoke first builds a fresh instance through create and then runs
 * invokeSuspend once with Unit. The incoming result is checked for failure before anything is
 * forwarded, so a failed resume rethrows and navigation never happens.
 */
package app.device.dashboard;

import app.device2.DeviceItem;
import app.navhost.NavigationLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ForwardContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavigationLambda forward;
    public final DeviceItem item;

    public ForwardContinuation(NavigationLambda navigationLambda, DeviceItem deviceItem, Continuation continuation) {
        super(2, continuation);
        this.forward = navigationLambda;
        this.item = deviceItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance holding the same lambda and item, so separate runs
        // share no continuation state.
        return new ForwardContinuation(this.forward, this.item, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ForwardContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendReturnValue = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows the exception carried by a failed result before the forward call
        // runs.
        kotlin.ResultKt.throwOnFailure(result);
        // Only the item's name is passed on; p1 and result do not change what is forwarded.
        this.forward.invoke(this.item.getName());
        return Unit.INSTANCE;
    }
}
