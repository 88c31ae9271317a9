/*
 * Coroutine block that passes the name from a SettingsContent to a navigation callback and then
 * dismisses the view model's phoneDialogState. create copies the three captured references into a
 * fresh instance for each run. invokeSuspend then does both steps in that order and returns Unit
 * without suspending.
 */
package app.feedback;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.navhost.NavigationLambda;
import kotlin.Unit;

public final class ReportFirstField extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Receives the name value, and it runs before the dialog is dismissed.
     */
    public final NavigationLambda callback;
    public final SettingsContent feedback;
    public final SettingsViewModel viewModel;

    public ReportFirstField(NavigationLambda navigationLambda, SettingsContent settingsContent, SettingsViewModel settingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.callback = navigationLambda;
        this.feedback = settingsContent;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReportFirstField(this.callback, this.feedback, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope,
                               Object completion) {
        // The scope cast throws ClassCastException if anything other than a CoroutineScope is
        // passed in.
        return ((ReportFirstField) create((CoroutineScope) scope,
                (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The callback runs first and the dismissal second, so if the callback throws, the dialog
        // stays open.
        this.callback.invoke(this.feedback.getName());
        this.viewModel.phoneDialogState.dismiss();
        return Unit.INSTANCE;
    }
}
