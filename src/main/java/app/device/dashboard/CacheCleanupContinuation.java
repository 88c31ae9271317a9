package app.device.dashboard;

import androidx.compose.runtime.State;
import androidx.compose.ui.platform.UriHandler;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CacheCleanupContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UriHandler $uriHandler;
    public final State<UiState> $state;
    public final DeviceDashboardViewModel this$0;

    public CacheCleanupContinuation(DeviceDashboardViewModel viewModel, UriHandler uriHandler, State<UiState> mutableStateHolder, Continuation continuation) {
        super(2, continuation);
        this.this$0 = viewModel;
        this.$uriHandler = uriHandler;
        this.$state = mutableStateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a fresh instance bound to the same view model, URI handler and state, so runs
        // share no continuation state.
        return new CacheCleanupContinuation(this.this$0, this.$uriHandler, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CacheCleanupContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DeviceDashboardViewModel viewModel = this.this$0;
        CoroutineSingletons suspendReturnValue = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Nothing happens unless the state is IdleState.
        if (this.$state.getValue() instanceof IdleState) {
            try {
                String deviceId = viewModel.getSessionUrl();
                // A null URL opens nothing but is still cleared.
                if (deviceId != null) {
                    this.$uriHandler.openUri(deviceId);
                }
            } catch (Exception e) {
                // A failure (no browser) emits a navigation event and is not rethrown.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> EmitTrueStateCoroutineKt.emitNavigationTrue(viewModel, continuation));
            } finally {
                // Runs on success, failure or a null id.
                viewModel.clearSessionUrl();
            }
        }
        return Unit.INSTANCE;
    }
}
