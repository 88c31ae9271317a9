package app.streaming;

import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import permissions.PermissionHelper;

public final class AudioPermissionCheck extends SuspendLambda implements Function2 {
    public final PermissionHelper $permissionHelper;
    public Object L$0;

    public AudioPermissionCheck(PermissionHelper permissionHelper, Continuation continuation) {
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
        AudioPermissionCheck permissionCheck = (AudioPermissionCheck) create((Unit) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        permissionCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.google.common.util.concurrent.d_2.t0(obj);
        if (((Unit) this.L$0) != null) {
            this.$permissionHelper.requestPermission("android.permission.RECORD_AUDIO");
        }
        return Unit.INSTANCE;
    }
}
