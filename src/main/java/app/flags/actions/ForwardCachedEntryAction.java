/*
 * Coroutine body that checks the SettingsViewModel for MFA info and, if present, passes the login
 * token, the available MFA method's name, the MFA configuration and the state holder's current
 * value to the route callback. With no MFA info it does nothing; either way it completes with Unit
 * without suspending.
 */
package app.flags.actions;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.mfa.MfaInfoRequested;

import app.navhost.MfaRouteLambda;

import state.MutableStateHolder;

public final class ForwardCachedEntryAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MfaRouteLambda $callback;
    public final SettingsViewModel $caller;
    public final MutableStateHolder $valueSource;

    public ForwardCachedEntryAction(SettingsViewModel settingsViewModel, MfaRouteLambda mfaRouteLambda, MutableStateHolder mutableStateHolder, Continuation continuation) {
        super(2, continuation);
        this.$caller = settingsViewModel;
        this.$callback = mfaRouteLambda;
        this.$valueSource = mutableStateHolder;
    }

    /**
     * All three captured references are copied into the new instance; the first argument is
     * ignored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ForwardCachedEntryAction(this.$caller, this.$callback, this.$valueSource, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ForwardCachedEntryAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The field is read once, so the null check and the argument reads below all see the same
        // object.
        MfaInfoRequested mfa = this.$caller.mfa;
        if (mfa != null) {
            // The state holder is read at run time, so the callback gets its value as of this run,
            // not as of construction.
            this.$callback.invoke(mfa.loginToken, mfa.availableMfa.name, mfa.mfaConfiguration, this.$valueSource.getValue());
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
