/*
 * Resumes the owner's suspending getSessionKey call: each resume stores the incoming value, flags
 * label with bit 31 and re-enters getSessionKey with this object.
 */
package app.mdm.session;

import com.solvira.mdm.domain.model.exception.MDMSessionKeyInvalidException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionKeyContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SessionKeyProvider owner;

    public SessionKeyContinuation(SessionKeyProvider sessionKeyProvider, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sessionKeyProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever getSessionKey returns, suspension marker included, goes back unwrapped.
        return owner.getSessionKey(this);
    }
}
