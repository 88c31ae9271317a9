/*
 * Continuation for Logger.exportLogs. invokeSuspend stores the resumed value in result, sets bit
 * 0x80000000 of label and calls exportLogs again with this object. The constructor leaves retrier
 * null.
 */
package app.retry;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BlockingContinuation extends ContinuationImpl {
    public final Logger owner;
    public Object result;
    public int label;
    public Logger retrier;

    public BlockingContinuation(Logger owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object p) {
        this.result = p;
        this.label |= 0x80000000;
        return this.owner.exportLogs(this);
    }
}
