/*
 * Wraps one call to SettingsViewModel.loadSettings as a coroutine block. invoke builds a fresh
 * instance bound to the caller's continuation through create, then runs invokeSuspend, which
 * reloads settings and finishes with Unit without ever suspending.
 */
package app.feedback;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ClearCacheAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SettingsViewModel viewModel;

    public ClearCacheAction(SettingsViewModel settingsViewModel, Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are the scope and the completion
        // continuation.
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
        kotlin.ResultKt.throwOnFailure(result);
        // No suspension point comes before this call, so the reload happens on the very first
        // resume, after a failure result has already been rethrown.
        this.viewModel.loadSettings();
        return Unit.INSTANCE;
    }
}
