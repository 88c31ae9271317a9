/*
 * Continuation object for a suspended MDMRegistrationWorker.register call; it records the resume
 * result and label, then calls register again with itself as the only argument.
 */
package mdm.registration.coroutines;

import com.solvira.mdm.registration.MDMRegistrationWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RegistrationWorkerContinuation extends ContinuationImpl {
    public int label;
    /**
     * Value delivered on resume, stored before register runs again.
     */
    public Object result;
    public final MDMRegistrationWorker this$0;
    
    public RegistrationWorkerContinuation(MDMRegistrationWorker mdmRegistrationWorker , ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mdmRegistrationWorker;
    }
    
    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // the sign bit marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.register(this);
    }
}
