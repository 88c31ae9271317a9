/*
 * Flow collector for RegistrationViewModel whose mode decides how each emitted value is handled.
 * In mode 0, values are strings, and a non-null one becomes the environment base URL. In any other
 * mode, values are Restrictions: a non-null one is logged, clears the registration state and
 * launches a ClientRegistrationCheck in the view model's scope. A null one only logs a warning.
 * Both paths return Unit at once, without waiting for the launched check.
 */
package registration;

import app.mdm.session.EnvironmentManager;
import com.solvira.mdm.domain.model.restrictions.Restrictions;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;

public final class RestrictionsCollector implements FlowCollector<Object> {
    public final int mode;
    public final RegistrationViewModel this$0;

    public RestrictionsCollector(RegistrationViewModel viewModel, int i) {
        this.mode = i;
        this.this$0 = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        switch (this.mode) {
            case 0: {
                // A null string is skipped and leaves the base URL as it was.
                String str = (String) value;
                if (str != null) {
                    EnvironmentManager environmentManager = this.this$0.getEnvironmentUseCase();
                    environmentManager.setBaseUrl(str);
                }
                return Unit.INSTANCE;
            }
            default: {
                Restrictions restrictions = (Restrictions) value;
                Unit handled = null;
                RegistrationViewModel registrationViewModel = this.this$0;
                if (restrictions != null) {
                    registrationViewModel.logVerbose("Received restrictions.");
                    // The registration state is set to null before the check is launched.
                    registrationViewModel.getMutableRegistrationState().setValue(null);
                    // The check receives two callbacks, the first calling reRegister and the
                    // second onRegistered; the check itself decides which one runs.
                    ClientRegistrationCheck check = new ClientRegistrationCheck(registrationViewModel,
                            () -> { registrationViewModel.reRegister(); return Unit.INSTANCE; },
                            () -> { registrationViewModel.onRegistered(); return Unit.INSTANCE; });
                    BuildersKt.launch(registrationViewModel.getCoroutineScope(), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, (scope, cont) -> check.check(cont));
                    handled = Unit.INSTANCE;
                }
                // handled stays null only when restrictions was null, so this warning appears only
                // for null emissions.
                if (handled == null) {
                    registrationViewModel.logWarning("Restrictions invalid or not found.");
                }
                return Unit.INSTANCE;
            }
        }
    }
}
