/*
 * Coroutine body that sets the flag field of the captured SettingsViewModel to false and completes
 * with Unit without suspending.
 */
package app.flags.actions;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetFlagOffAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsViewModel this$0;

    public SetFlagOffAction(SettingsViewModel settingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsViewModel;
    }

    /**
     * Each run gets a new instance bound to the same view model, so every run writes to the same
     * field.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetFlagOffAction(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFlagOffAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Reached only when the resume value is not a failure; SetFlagOnAction writes true to this
        // same field.
        this.this$0.flag = false;
        return Unit.INSTANCE;
    }
}
