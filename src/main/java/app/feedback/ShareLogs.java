/*
 * Coroutine block that dismisses phoneDialogState and then asks EmailUtils.dialPhone to dial the
 * support contact phone from SettingsContent. create copies the view model, Context and content
 * into a new instance for each run. invokeSuspend performs the two steps in order and returns Unit
 * without suspending.
 */
package app.feedback;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;
import app.executor2.EmailUtils;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.ui.compose4.NullDefaultsKt;
import kotlin.Unit;

public final class ShareLogs extends SuspendLambda implements Function2<Object, Object, Object> {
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
        kotlin.ResultKt.throwOnFailure(result);
        SettingsViewModel settingsViewModel = this.viewModel;
        // The dismissal comes first, so the dialog closes even if dialing throws.
        settingsViewModel.phoneDialogState.dismiss();
        // The support phone is passed through NullDefaultsKt.firstNonNullOrEmpty, with null as the
        // second argument, before EmailUtils.dialPhone receives it.
        EmailUtils.dialPhone(this.context, NullDefaultsKt.firstNonNullOrEmpty(this.feedback.getSupportContactPhone(), null));
        return Unit.INSTANCE;
    }
}
