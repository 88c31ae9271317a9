/*
 * Turns a DataStore preferences stream into a Flow<String>. Each collector is wrapped in a
 * FilterCollector that gets the owning DeviceStore and a mode of 0 or 1. All the work happens
 * inside the upstream collect call.
 */
package app.device3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DeviceFlow implements Flow<String> {
    public final DeviceStore store;
    public final Flow upstream;
    /**
     * 0 selects FilterCollector mode 0, and every other value, for example 1 or 7, selects mode 1.
     */
    public final int mode;

    public DeviceFlow(Flow upstream, DeviceStore store, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.store = store;
    }

    @Override
    public final Object collect(FlowCollector<? super String> flowCollector, Continuation<? super Unit> continuation) {
        Object objIntercepted;
        switch (mode) {
            case 0 -> {
                objIntercepted = upstream.collect(new FilterCollector(flowCollector, store, 0), continuation);
            }
            default ->
                objIntercepted = upstream.collect(new FilterCollector(flowCollector, store, 1), continuation);
        }
        // COROUTINE_SUSPENDED is passed back so the caller suspends too; any other upstream result
        // means collection finished and is reported as Unit.
        return objIntercepted == CoroutineSingletons.COROUTINE_SUSPENDED ? objIntercepted :
                Unit.INSTANCE;
    }

}
