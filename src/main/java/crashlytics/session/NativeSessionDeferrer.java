/*
 * Forwards session queries to a delegate held in an AtomicReference and answers with a shared
 * no-op session, or false, while no delegate is set. Opening a session never happens on the
 * calling thread: the request is logged and queued on the executor. The constructor also queues
 * one SessionListener on that executor.
 */
package crashlytics.session;

import sessiondata.SessionCallback;

import android.util.Log;

import listeners.SessionListener;

import text.StringHelpers;

import java.util.concurrent.atomic.AtomicReference;

import executors.NativeExecutor;

public final class NativeSessionDeferrer {
    /**
     * Shared by every instance and returned for any id while no delegate is set.
     */
    public static final NativeSession noOpSession = new NativeSession();
    public final AtomicReference<NativeSessionDeferrer> delegate = new AtomicReference<>(null);
    public final NativeExecutor executor;

    public NativeSessionDeferrer(NativeExecutor nativeExecutor) {
        this.executor = nativeExecutor;
        nativeExecutor.submit(new SessionListener(this, 1));
    }

    public NativeSession sessionFor(String sessionId) {
        NativeSessionDeferrer deferrer = this.delegate.get();
        return deferrer == null ? noOpSession : deferrer.sessionFor(sessionId);
    }

    public boolean isReady() {
        NativeSessionDeferrer deferrer = this.delegate.get();
        return deferrer != null && deferrer.isReady();
    }

    public boolean hasSession(String sessionId) {
        NativeSessionDeferrer deferrer = this.delegate.get();
        return deferrer != null && deferrer.hasSession(sessionId);
    }

    public void openNativeSessionDeferred(String sessionId, long startedAt, SessionCallback sessionCallback) {
        String message = StringHelpers.concat("Deferring native open session: ", sessionId);
        // 2 is the verbose log level
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // Packs the id, start time and callback into an EventDropRecorder through its (Object,
        // long, Object) constructor and queues it, so the open happens later on the executor.
        this.executor.submit(new EventDropRecorder(sessionId, startedAt, sessionCallback));
    }
}
