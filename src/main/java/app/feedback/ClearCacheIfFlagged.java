package app.feedback;

import app.continuation.Continuation;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.lambdas.ContinuationImpl;
import app.launcher.CoroutineScope;
import app.ui.compose4.ComposeHelpers;
import com.google.common.util.concurrent.d_2;
import kotlin.Unit;

public final class ClearCacheIfFlagged extends ContinuationImpl implements Function2 {
    public final Boolean flag;
    public final SettingsViewModel viewModel;

    public ClearCacheIfFlagged(Boolean flag, SettingsViewModel settingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.flag = flag;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearCacheIfFlagged(this.flag, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope,
                               Object completion) {
        return ((ClearCacheIfFlagged) create((CoroutineScope) scope,
                (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.t0(result);
        if (ComposeHelpers.booleanOrFalse(this.flag)) {
            this.viewModel.loadSettings();
        }
        return Unit.INSTANCE;
    }
}
