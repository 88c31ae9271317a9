/*
 * Suspending block, run in a coroutine scope, that applies received invocation data to the
 * streaming view model. It copies the report flag into codeValidFlag. For null data it may report
 * a connection error; otherwise it moves the session to waiting for a technician, stores the data
 * on the session and marks the view dismissed. No step suspends, so invoke returns Unit.
 */
package app.streaming;

import android.util.Log;
import connection.ConnectionState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import org.json.JSONObject;
import kotlinx.coroutines.CoroutineScope;

public final class ConnectionInfoHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JSONObject $invocationData;
    public final boolean $reportErrorIfNull;
    public final StreamingViewModel this$0;

    public ConnectionInfoHandler(StreamingViewModel streamingViewModel, JSONObject invocationData, boolean z, Continuation continuation) {
        super(2, continuation);
        this.this$0 = streamingViewModel;
        this.$invocationData = invocationData;
        this.$reportErrorIfNull = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped, and only the captured view model, data and flag carry
        // over to the new instance.
        return new ConnectionInfoHandler(this.this$0, this.$invocationData, this.$reportErrorIfNull, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConnectionInfoHandler handler = (ConnectionInfoHandler) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Runs before the null check, so codeValidFlag changes even when the data is null and no
        // error is reported.
        this.this$0.codeValidFlag = this.$reportErrorIfNull;
        JSONObject invocationData = this.$invocationData;
        if (invocationData == null) {
            // With null data and a false flag, nothing changes except codeValidFlag.
            if (this.$reportErrorIfNull) {
                this.this$0.reportConnectionError("The session was started outside of the Share my screen feature, but the received invocation data is null.");
            }
        } else {
            Log.i("STREAMING", "Technician can now connect.");
            this.this$0.streamingSession.setState(ConnectionState.CONNECTING_WAITING_FOR_TECHNICIAN);
            this.this$0.streamingSession.invocationData = invocationData;
            this.this$0.isDismissed.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
