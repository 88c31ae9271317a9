package registration;

import app.compose.lambda.DispatchLambda;
import app.mdm.session.EnvironmentManager;
import com.solvira.mdm.domain.model.restrictions.Restrictions;
import kotlin.Unit;
import lambdas.BoundCallback;

/**
 * mode picks how emitted values are read: 0 means a String base URL, and any other value means
 * Restrictions.
 */
public final class RestrictionsCollector implements bd.i_2 {
    public final int mode;
    public final RegistrationViewModel this$0;

    public RestrictionsCollector(RegistrationViewModel viewModel, int i) {
        this.mode = i;
        this.this$0 = viewModel;
    }

    @Override
    public final Object emit(Object value, xb.d_2 continuation) {
        switch (this.mode) {
            case 0: {
                // A value of the wrong type throws ClassCastException.
                String str = (String) value;
                // A null value leaves the current baseUrl unchanged.
                if (str != null) {
                    EnvironmentManager environmentManager = this.this$0.environmentUseCase;
                    environmentManager.baseUrl = str;
                }
                return Unit.INSTANCE;
            }
            default: {
                Restrictions restrictions = (Restrictions) value;
                Unit handled = null;
                RegistrationViewModel registrationViewModel = this.this$0;
                if (restrictions != null) {
                    registrationViewModel.logVerbose("Received restrictions.");
                    // Registration state is cleared before the check is handed off, so stale state
                    // is never seen alongside the new restrictions.
                    registrationViewModel.mutableRegistrationState.set(null);
                    DispatchLambda dispatchLambda = new DispatchLambda(registrationViewModel, 7);
                    BoundCallback boundCallback = new BoundCallback(2, restrictions, registrationViewModel);
                    ClientRegistrationCheck check = new ClientRegistrationCheck(registrationViewModel, boundCallback, dispatchLambda, null);
                    Yc.A_2.v(registrationViewModel.coroutineScope, null, 0, check, 3);
                    handled = Unit.INSTANCE;
                }
                // handled stays null exactly when restrictions was null.
                if (handled == null) {
                    registrationViewModel.logWarning("Restrictions invalid or not found.");
                }
                return Unit.INSTANCE;
            }
        }
    }
}
