/*
 * Suspend function that returns a copy of the given EnvironmentSettings whose current environment
 * is a new StoredEnvironment built from the captured name and URL value. It completes without
 * suspending, and invoke casts the first argument to EnvironmentSettings before binding it through
 * create.
 */
package app.environment.flow;

import com.solvira.proto.EnvironmentSettings;
import com.solvira.proto.StoredEnvironment;
import envsettings.EnvironmentSettingsBuilder;
import model.StoredEnvironmentBuilder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetStoredEnvironmentFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object settings;
    public final String storedName;
    public final String storedValue;

    public SetStoredEnvironmentFunction(String storedName, String storedValue, Continuation continuation) {
        super(2, continuation);
        this.storedName = storedName;
        this.storedValue = storedValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both captured strings carry over to the copy, so only the settings differ from call to
        // call.
        SetStoredEnvironmentFunction copy = new SetStoredEnvironmentFunction(this.storedName, this.storedValue, continuation);
        copy.settings = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetStoredEnvironmentFunction) create((EnvironmentSettings) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        EnvironmentSettingsBuilder builder = ((EnvironmentSettings) this.settings).toBuilder();
        // The stored environment is built fresh rather than from the existing one, so only name
        // and url are set on it: storedName goes to name and storedValue to url.
        StoredEnvironmentBuilder builder2 = StoredEnvironment.newBuilder();
        builder2.setName(this.storedName);
        builder2.setUrl(this.storedValue);
        builder.setCurrentEnvironment(builder2.build());
        return builder.build();
    }
}
