package app.environment.flow;

import com.google.protobuf.V_2;
import com.solvira.proto.EnvironmentSettings;
import com.solvira.proto.StoredEnvironment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetStoredEnvironmentFunction extends SuspendLambda implements Function2 {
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
        com.google.common.util.concurrent.d_2.t0(obj);
        V_2 builder = ((EnvironmentSettings) this.settings).toBuilder();
        V_2 builder2 = StoredEnvironment.newBuilder();
        builder2.d();
        StoredEnvironment.setName((StoredEnvironment) builder2.q, this.storedName);
        builder2.d();
        StoredEnvironment.setValue((StoredEnvironment) builder2.q, this.storedValue);
        builder.d();
        EnvironmentSettings.setStoredEnvironment((EnvironmentSettings) builder.q, (StoredEnvironment) builder2.a());
        return builder.a();
    }
}
