package app.device.dashboard;

import androidx.lifecycle.Q_2;

import app.cache.CacheStore;
import app.compose.state.MutableStateHolder;

import kotlin.Unit;

public final class CacheCleanupContinuation extends zb.i_2 implements Gb.n_2 {
    public final CacheStore $cache;
    public final MutableStateHolder<UiState> $state;
    public final DeviceDashboardViewModel this$0;

    public CacheCleanupContinuation(DeviceDashboardViewModel viewModel, CacheStore cacheStore, MutableStateHolder<UiState> mutableStateHolder, xb.d_2 continuation) {
        super(2, continuation);
        this.this$0 = viewModel;
        this.$cache = cacheStore;
        this.$state = mutableStateHolder;
    }

    @Override
    public final xb.d_2 create(Object obj, xb.d_2 continuation) {
        // Each call builds a fresh instance bound to the same view model, cache and state, so runs
        // share no continuation state.
        return new CacheCleanupContinuation(this.this$0, this.$cache, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CacheCleanupContinuation) create(p1, (xb.d_2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DeviceDashboardViewModel viewModel = this.this$0;
        yb.a_2 suspendReturnValue = yb.a_2.COROUTINE_SUSPENDED;
        com.google.common.util.concurrent.d_2.t0(result);
        // Nothing happens, not even a reload, unless the state is IdleState.
        if (this.$state.getValue() instanceof IdleState) {
            try {
                String deviceId = viewModel.deviceId;
                // A null deviceId skips eviction but still reloads.
                if (deviceId != null) {
                    this.$cache.evict(deviceId);
                }
            } catch (Exception e) {
                // A failure hands EmitTrueStateCoroutine to Yc.A_2.v and is not rethrown.
                Yc.A_2.v(Q_2.j(viewModel), null, 0, new EmitTrueStateCoroutine(viewModel, null), 3);
            } finally {
                // Runs on success, failure or a null id.
                viewModel.reloadDevice();
            }
        }
        return Unit.INSTANCE;
    }
}
