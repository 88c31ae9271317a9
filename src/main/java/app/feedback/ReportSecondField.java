/*
 * Coroutine block that passes the phone from a SettingsContent to a navigation callback and then
 * dismisses logoutDialogState on the view model. create copies the callback, content and view
 * model into a new instance for each run. invokeSuspend performs the two steps in order and
 * returns Unit without suspending.
 */
package app.feedback;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.navhost.NavigationLambda;
import kotlin.Unit;

public final class ReportSecondField extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Receives the phone value before any dialog state changes.
     */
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
        // A scope that is not a CoroutineScope fails here with ClassCastException, before any work
        // is done.
        return ((ReportSecondField) create((CoroutineScope) scope,
                (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Because the callback runs before the dismissal, an exception from the callback leaves
        // logoutDialogState untouched.
        this.callback.invoke(this.feedback.getPhone());
        this.viewModel.logoutDialogState.dismiss();
        return Unit.INSTANCE;
    }
}
