/*
 * Suspending block that opens the system accessibility settings screen from the captured context
 * when it is invoked with a non-null Unit. Each invoke builds a fresh instance through create,
 * which stores the argument in L$0, and runs the body straight through. Nothing in the body
 * suspends, so invoke returns Unit.
 */
package app.streaming;

import android.content.Context;
import android.content.Intent;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class AccessibilitySettingsLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public Object L$0;

    public AccessibilitySettingsLauncher(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AccessibilitySettingsLauncher accessibilityFlag = new AccessibilitySettingsLauncher(this.$context, continuation);
        accessibilityFlag.L$0 = obj;
        return accessibilityFlag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast means an argument that is not a Unit fails here with a ClassCastException
        // before any work runs.
        AccessibilitySettingsLauncher launcher = (AccessibilitySettingsLauncher) create((Unit) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if this block is resumed with a failed result, so no activity is
        // started then.
        kotlin.ResultKt.throwOnFailure(obj);
        // A null argument skips the launch and still returns Unit.
        if (((Unit) this.L$0) != null) {
            Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
            this.$context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
