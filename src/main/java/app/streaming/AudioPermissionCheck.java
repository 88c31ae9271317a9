/*
 * Suspending block that asks for the audio recording permission through the captured
 * ActivityResultLauncher when it is invoked with a non-null Unit. Each invoke builds a fresh
 * instance through create, which keeps the argument in L$0, and runs the body at once. No step
 * suspends, so invoke hands back Unit whatever happens.
 */
package app.streaming;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import androidx.activity.result.ActivityResultLauncher;

public final class AudioPermissionCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityResultLauncher<String> $permissionHelper;
    public Object L$0;

    public AudioPermissionCheck(ActivityResultLauncher<String> permissionHelper, Continuation continuation) {
        super(2, continuation);
        this.$permissionHelper = permissionHelper;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AudioPermissionCheck permissionCheck = new AudioPermissionCheck(this.$permissionHelper, continuation);
        permissionCheck.L$0 = obj;
        return permissionCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // An argument that is not a Unit fails this cast with a ClassCastException, so the
        // launcher is never reached.
        AudioPermissionCheck permissionCheck = (AudioPermissionCheck) create((Unit) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        permissionCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any permission request.
        kotlin.ResultKt.throwOnFailure(obj);
        // When the stored argument is null, no request is made and Unit is still returned.
        if (((Unit) this.L$0) != null) {
            this.$permissionHelper.launch("android.permission.RECORD_AUDIO");
        }
        return Unit.INSTANCE;
    }
}
