package app.feedback;

import app.continuation.Continuation;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.lambdas.ContinuationImpl;
import app.launcher.CoroutineScope;
import app.navhost.NavigationLambda;
import com.google.common.util.concurrent.d_2;
import kotlin.Unit;

public final class ReportSecondField extends ContinuationImpl implements Function2 {

    public final NavigationLambda callback;
    public final SettingsContent feedback;
    public final SettingsViewModel viewModel;

    public ReportSecondField(NavigationLambda navigationLambda, SettingsContent settingsContent, SettingsViewModel settingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.callback = navigationLambda;
        this.feedback = settingsContent;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReportSecondField(this.callback, this.feedback, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope,
                               Object completion) {
        return ((ReportSecondField) create((CoroutineScope) scope,
                (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.t0(result);
        this.callback.invoke(this.feedback.phone);
        this.viewModel.logoutDialogState.dismiss();
        return Unit.INSTANCE;
    }
}
