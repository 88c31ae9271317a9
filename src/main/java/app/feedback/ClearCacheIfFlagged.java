/*
 * Reloads settings from a coroutine block, but only when the captured Boolean is true. create
 * copies the flag and the view model into a new instance for each run, and invokeSuspend checks
 * the flag and returns Unit without suspending.
 */
package app.feedback;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ClearCacheIfFlagged extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This is a nullable box, and invokeSuspend treats null the same as false.
     */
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
        kotlin.ResultKt.throwOnFailure(result);
        // Boolean.TRUE.equals avoids unboxing, so a null flag skips the reload instead of throwing
        // a NullPointerException.
        if (Boolean.TRUE.equals(this.flag)) {
            this.viewModel.loadSettings();
        }
        return Unit.INSTANCE;
    }
}
