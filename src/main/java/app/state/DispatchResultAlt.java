/*
 * Sends the owner's pending MFA request to the captured MfaRouteLambda, as DispatchResult does. If
 * pendingDialog is null it returns Unit and the updater is not called. Otherwise the updater
 * receives the login token, the available MFA's token, the MFA configuration and valueFlow's
 * current value, in that order. invoke copies the lambda through create and runs invokeSuspend
 * once, with no suspension point.
 */
package app.state;

import W.W_2;

import app.mfa.MfaConfiguration;
import app.mfa.MfaInfoRequested;
import app.navhost.MfaRouteLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DispatchResultAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NameViewModel owner;
    public final MfaRouteLambda updater;
    public final W_2 valueFlow;

    public DispatchResultAlt(NameViewModel viewModel, MfaRouteLambda updater, W_2 valueFlow,
                             Continuation continuation) {
        super(2, continuation);
        this.owner = viewModel;
        this.updater = updater;
        this.valueFlow = valueFlow;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        NameViewModel viewModel = this.owner;
        MfaRouteLambda updater = this.updater;
        W_2 valueFlow = this.valueFlow;
        return new DispatchResultAlt(viewModel, updater, valueFlow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DispatchResultAlt task = (DispatchResultAlt) create((CoroutineScope) scope, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        return task.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        NameViewModel viewModel = this.owner;
        MfaInfoRequested value = viewModel.pendingDialog;
        // Nothing pending: the run ends here with Unit and no callback.
        if (value == null) {
            return Unit.INSTANCE;
        }
        String dataToken = value.loginToken;
        String token = dataToken;
        MfaConfiguration mfaConfig = value.mfaConfiguration;
        // availableMfa is read without a null check. Its token is passed second, before the
        // configuration.
        String mfaToken = value.availableMfa.token;
        MfaRouteLambda updaterAlt = this.updater;
        W_2 valueFlow = this.valueFlow;
        // valueFlow's value is sampled at run time, so each invocation forwards the value current
        // at that moment.
        Object flag = valueFlow.getValue();
        Object seedValue = flag;
        updaterAlt.invoke(token, mfaToken, mfaConfig, seedValue);
        return Unit.INSTANCE;
    }
}
