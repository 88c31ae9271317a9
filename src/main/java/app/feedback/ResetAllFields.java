/*
 * Coroutine block that runs a no-argument NavigationAction and then dismisses deleteDialogState on
 * the view model. create copies the action and the view model into a new instance for each run.
 * invokeSuspend runs the two steps in that order and returns Unit without suspending.
 */
package app.feedback;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.navigation3.NavigationAction;
import kotlin.Unit;

public final class ResetAllFields extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NavigationAction callback;
    public final SettingsViewModel viewModel;

    /**
     * The Continuation is the completion that receives Unit when invokeSuspend returns.
     */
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
        kotlin.ResultKt.throwOnFailure(result);
        // This runs before the dismissal, so an exception here leaves the dialog shown.
        this.callback.invoke();
        this.viewModel.deleteDialogState.dismiss();
        return Unit.INSTANCE;
    }
}
