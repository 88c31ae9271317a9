/*
 * Resumes the owner's suspending hasClientInfo call: saves the resumed value, sets bit 31 of label
 * and calls hasClientInfo again, returning its value unwrapped.
 */
package app.mdm.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondaryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ClientInfoSource owner;

    public SecondaryContinuation(ClientInfoSource clientInfoSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = clientInfoSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.hasClientInfo(this);
    }
}
