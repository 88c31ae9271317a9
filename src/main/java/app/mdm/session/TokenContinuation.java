/*
 * Resumes the owner's suspending getLocation call: stores the resumed value, marks label as
 * resumed and calls getLocation again, passing its return through unwrapped.
 */
package app.mdm.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LocationProvider owner;

    public TokenContinuation(LocationProvider locationProvider, ContinuationImpl continuation) {
        super(continuation);
        this.owner = locationProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.getLocation(this);
    }
}
