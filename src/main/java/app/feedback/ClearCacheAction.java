package app.feedback;

import app.continuation.Continuation;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.lambdas.ContinuationImpl;
import app.launcher.CoroutineScope;
import com.google.common.util.concurrent.d_2;
import kotlin.Unit;

public final class ClearCacheAction extends ContinuationImpl implements Function2 {

    public final SettingsViewModel viewModel;

    public ClearCacheAction(SettingsViewModel settingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearCacheAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope,
                               Object completion) {
        return ((ClearCacheAction) create((CoroutineScope) scope,
                (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.t0(result);
        this.viewModel.loadSettings();
        return Unit.INSTANCE;
    }
}
