package registration;

public final class LoadContinuation extends zb.c_2 {
    public RegistrationViewModel L$0;
    public int label;
    public Object result;
    public final RegistrationViewModel this$0;

    public LoadContinuation(RegistrationViewModel viewModel, zb.c_2 continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so label's lower bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        // The second argument is passed as null.
        return RegistrationViewModel.saveRegistration$default(this.this$0, null, this);
    }
}
