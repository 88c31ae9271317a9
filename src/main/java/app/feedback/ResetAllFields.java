package app.feedback;

import app.continuation.Continuation;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.lambdas.ContinuationImpl;
import app.launcher.CoroutineScope;
import app.navigation3.NavigationAction;
import com.google.common.util.concurrent.d_2;
import kotlin.Unit;

public final class ResetAllFields extends ContinuationImpl implements Function2 {

    public final NavigationAction callback;
    public final SettingsViewModel viewModel;

    public ResetAllFields(NavigationAction navigationAction, SettingsViewModel settingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.callback = navigationAction;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetAllFields(this.callback, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope,
                               Object completion) {
        return ((ResetAllFields) create((CoroutineScope) scope,
                (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.t0(result);
        this.callback.invoke();
        this.viewModel.deleteDialogState.dismiss();
        return Unit.INSTANCE;
    }
}
