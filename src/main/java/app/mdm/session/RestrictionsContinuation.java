/*
 * Resumes the owner's suspending getClientInfo call by saving the resumed value, flagging itself
 * and calling getClientInfo again; the result comes back unwrapped.
 */
package app.mdm.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestrictionsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ClientInfoSource owner;

    public RestrictionsContinuation(ClientInfoSource clientInfoSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = clientInfoSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.getClientInfo(this);
    }
}
