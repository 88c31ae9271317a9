package app.feedback;

import android.content.Context;

import androidx.lifecycle.Q_2;

import app.continuation.Continuation;
import app.executor2.EmailUtils;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.lambdas.ContinuationImpl;
import app.launcher.BuildersKt;
import app.launcher.CoroutineScope;
import app.ui.compose4.ComposeHelpers;
import com.google.common.util.concurrent.d_2;
import kotlin.Unit;

public final class ShareLogs extends ContinuationImpl implements Function2 {
    public final Context context;
    public final SettingsContent feedback;
    public final SettingsViewModel viewModel;

    public ShareLogs(SettingsViewModel settingsViewModel, Context context, SettingsContent settingsContent, Continuation continuation) {
        super(2, continuation);
        this.viewModel = settingsViewModel;
        this.context = context;
        this.feedback = settingsContent;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShareLogs(this.viewModel, this.context, this.feedback, continuation);
    }

    @Override
    public final Object invoke(Object scope,
                               Object completion) {
        return ((ShareLogs) create((CoroutineScope) scope,
                (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.t0(result);
        SettingsViewModel settingsViewModel = this.viewModel;
        BuildersKt.launch(Q_2.j(settingsViewModel), null, 0, new SetMFalseCoroutine(settingsViewModel, null), 3);
        EmailUtils.dialPhone(this.context, ComposeHelpers.firstNonNullOrEmpty(this.feedback.supportContactPhone, null));
        return Unit.INSTANCE;
    }
}
