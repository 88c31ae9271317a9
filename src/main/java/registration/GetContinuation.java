/*
 * Saved state for a suspended RegistrationViewModel.login call. On resume it stores the result,
 * then sets the top bit of label, the flag Kotlin suspend functions check to tell a resume from a
 * fresh call. It then re-enters login with itself.
 */
package registration;

public final class GetContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RegistrationViewModel L$0;
    public int label;
    public Object result;
    public final RegistrationViewModel this$0;

    public GetContinuation(RegistrationViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.login(this);
    }
}
