/*
 * Opens the Wi-Fi settings for the captured Context by calling EmailUtils.openWifiSettings once,
 * without suspending. invoke passes its scope to create, which ignores it and copies only the
 * context, then runs invokeSuspend and returns Unit. A failed result given to invokeSuspend is
 * rethrown by throwOnFailure before openWifiSettings is called. ContextSdkInitRetry has the same
 * body.
 */
package app.mfa2;

import android.content.Context;

import app.executor2.EmailUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContextSdkInit extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Context context;

  public ContextSdkInit(Context context, Continuation completion) {
    super(2, completion);
    this.context = context;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new ContextSdkInit(this.context, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    ContextSdkInit contextSdkInit = (ContextSdkInit) create((CoroutineScope) scope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    contextSdkInit.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(result);
    EmailUtils.openWifiSettings(this.context);
    return Unit.INSTANCE;
  }
}
