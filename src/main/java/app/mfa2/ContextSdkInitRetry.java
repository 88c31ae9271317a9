package app.mfa2;

import android.content.Context;

import app.executor2.EmailUtils;

import coroutines.Completion;

import coroutines2.SuspendBlock;

import functions.BinaryFunction;

import kotlin.Unit;

import scopes.LaunchScope;

import suspension.SuspendState;

/**
 * Launch block with the same body as ContextSdkInit: it only calls EmailUtils.openWifiSettings on
 * the captured context.
 */
public final class ContextSdkInitRetry extends SuspendBlock implements BinaryFunction {
  public final Context context;

  public ContextSdkInitRetry(Context context, Completion completion) {
    super(2, completion);
    this.context = context;
  }

  @Override
  public final Completion create(Object value, Completion completion) {
    return new ContextSdkInitRetry(this.context, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    // The scope is only cast, never used. The body runs synchronously and the call always returns
    // Unit.
    ContextSdkInitRetry contextSdkInitRetry = (ContextSdkInitRetry) create((LaunchScope) scope, (Completion) completion);
    Unit unit = Unit.INSTANCE;
    contextSdkInitRetry.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object suspended = SuspendState.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(result);
    EmailUtils.openWifiSettings(this.context);
    return Unit.INSTANCE;
  }
}
