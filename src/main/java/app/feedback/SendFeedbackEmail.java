/*
 * Coroutine block that closes the feedback dialog and then opens a feedback email through
 * EmailUtils. It captures the view model, a SettingsContent holding the user's email and the app
 * version, the Context and a subject. create copies all four into a new instance for each run, and
 * invokeSuspend does both steps and returns Unit without suspending.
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
import kotlin.Unit;

public final class SendFeedbackEmail extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final SettingsContent feedback;
    public final String subject;
    public final SettingsViewModel viewModel;

    /**
     * The parameter order differs from the field order, and create passes the values back in
     * constructor order.
     */
    public SendFeedbackEmail(SettingsViewModel settingsViewModel, SettingsContent settingsContent, Context context, String subject, Continuation continuation) {
        super(2, continuation);
        this.viewModel = settingsViewModel;
        this.feedback = settingsContent;
        this.context = context;
        this.subject = subject;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SendFeedbackEmail(this.viewModel, this.feedback, this.context, this.subject, continuation);
    }

    @Override
    public final Object invoke(Object scope,
                               Object completion) {
        return ((SendFeedbackEmail) create((CoroutineScope) scope,
                (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        SettingsViewModel settingsViewModel = this.viewModel;
        // The dialog flag is cleared before composing, so the dialog is closed even if composing
        // throws.
        settingsViewModel.getFeedbackDialogState().setValue(false);
        // There is one fixed recipient. The subject, the user's email and both version values come
        // from the captured state.
        EmailUtils.composeFeedbackEmail(this.context, new String[]{"mobile-feedback@support.example"}, this.subject,  this.feedback.getEmail(),  this.feedback.getVersionName(),  this.feedback.getVersionCode());
        return Unit.INSTANCE;
    }
}
