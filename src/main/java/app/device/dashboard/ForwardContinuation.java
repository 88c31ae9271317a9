package app.device.dashboard;

import app.device2.DeviceItem;
import app.navhost.NavigationLambda;

import kotlin.Unit;

public final class ForwardContinuation extends zb.i_2 implements Gb.n_2 {
    public final NavigationLambda forward;
    public final DeviceItem item;

    public ForwardContinuation(NavigationLambda navigationLambda, DeviceItem deviceItem, xb.d_2 continuation) {
        super(2, continuation);
        this.forward = navigationLambda;
        this.item = deviceItem;
    }

    @Override
    public final xb.d_2 create(Object obj, xb.d_2 continuation) {
        // Each call yields a fresh instance bound to the same lambda and item.
        return new ForwardContinuation(this.forward, this.item, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ForwardContinuation) create(p1, (xb.d_2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        yb.a_2 suspendReturnValue = yb.a_2.COROUTINE_SUSPENDED;
        com.google.common.util.concurrent.d_2.t0(result);
        // Only the item's deviceName is passed on; p1 and result do not change what is forwarded.
        this.forward.invoke(this.item.deviceName);
        return Unit.INSTANCE;
    }
}
