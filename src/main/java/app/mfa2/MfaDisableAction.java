/*
 * Turns switching off on SwitchMfaViewModel, then reloads the MFA configuration with the captured
 * email, token and MfaConfiguration. invoke builds a fresh instance through create, which drops
 * the scope argument, and runs invokeSuspend straight through, returning Unit without suspending.
 * MfaEnableAction does the same with switching set to true.
 */
package app.mfa2;

import app.mfa.MfaConfiguration;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MfaDisableAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public final String email;
  public final MfaConfiguration credentials;
  public final SwitchMfaViewModel manager;
  public final String token;

  public MfaDisableAction(
      SwitchMfaViewModel switchMfaViewModel,
      String email,
      String token,
      MfaConfiguration mfaConfiguration,
      Continuation completion) {
    super(2, completion);
    this.manager = switchMfaViewModel;
    this.email = email;
    this.token = token;
    this.credentials = mfaConfiguration;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    SwitchMfaViewModel switchMfaViewModel = this.manager;
    String email = this.email;
    String token = this.token;
    MfaConfiguration mfaConfiguration = this.credentials;
    return new MfaDisableAction(switchMfaViewModel, email, token, mfaConfiguration, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    MfaDisableAction mfaDisableAction = (MfaDisableAction) create((CoroutineScope) scope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    mfaDisableAction.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed result is rethrown here, before either view model call, so switching is left
    // unchanged.
    kotlin.ResultKt.throwOnFailure(result);
    SwitchMfaViewModel switchMfaViewModel = this.manager;
    // Set before loadConfiguration, so the flag is already false when loadConfiguration starts.
    switchMfaViewModel.setSwitching(false);
    switchMfaViewModel.loadConfiguration(this.email, this.token, credentials);
    return Unit.INSTANCE;
  }
}
