/*
 * Wraps a continuation whose context must be the empty coroutine context. It rejects any other
 * context at construction and always reports the empty context.
 */
package coroutines2;

import coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;

public abstract class RestrictedContinuation extends ContinuationCallback {
    public RestrictedContinuation(Continuation delegate) {
        super(delegate);
        // A null delegate passes this check, and the comparison is by identity.
        if (delegate != null && delegate.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException(
                    "Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
