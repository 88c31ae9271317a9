/*
 * Suspend function that takes EnvironmentSettings and returns a copy with isQaEnabled set to the
 * captured flag. It finishes in one step without suspending; invoke binds the settings through
 * create and runs invokeSuspend at once.
 */
package app.environment.flow;

import com.solvira.proto.EnvironmentSettings;
import envsettings.EnvironmentSettingsBuilder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetFlagSettingFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object settings;
    public final boolean enabled;

    public SetFlagSettingFunction(boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps the captured flag but binds this call's settings, so the
        // settings field of the original lambda is left unchanged.
        SetFlagSettingFunction copy = new SetFlagSettingFunction(this.enabled, continuation);
        copy.settings = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFlagSettingFunction) create((EnvironmentSettings) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception when obj is a failed Result, while the Unit.INSTANCE passed by
        // invoke goes through.
        kotlin.ResultKt.throwOnFailure(obj);
        EnvironmentSettingsBuilder builder = ((EnvironmentSettings) this.settings).toBuilder();
        builder.setIsQaEnabled(this.enabled);
        return builder.build();
    }
}
