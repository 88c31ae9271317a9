package registration;

public final class GetContinuation extends zb.c_2 {
    public RegistrationViewModel L$0;
    public int label;
    public Object result;
    public final RegistrationViewModel this$0;

    public GetContinuation(RegistrationViewModel viewModel, zb.c_2 continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so label's lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        // Re-enters login with this object as its continuation.
        return this.this$0.login(this);
    }
}
