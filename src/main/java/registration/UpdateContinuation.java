/*
 * Saved state for a suspended sendLocations call on RegistrationViewModel. On resume it records
 * the result and sets the top bit of label. It then re-enters sendLocations with null and this
 * continuation.
 */
package registration;

public final class UpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RegistrationViewModel L$0;
    public int label;
    public Object result;
    public final RegistrationViewModel this$0;

    public UpdateContinuation(RegistrationViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendLocations(null, this);
    }
}
