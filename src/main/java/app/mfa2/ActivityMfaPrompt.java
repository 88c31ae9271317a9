/*
 * Runs the same FIDO2 flow as ActivityMfaLauncher for the MFA setup kept in SwitchMfaViewModel,
 * differing only in the variant and tag handed to its listeners. invokeSuspend does all its work
 * in one pass without suspending. It stops when there is no activity or no mfaSetup. Otherwise it
 * submits a request whose listener is a ClientCallback over the client and setup, then attaches
 * success handling to the activity and failure handling to the main executor.
 */
package app.mfa2;

import android.app.Activity;

import app.fido.Fido2ClientFactory;
import app.fido.callbacks.ClientCallback;
import fido.Fido2Client;
import app.fido.request.FidoRequestBuilder;
import app.fido.setup.MfaSetupParcel;
import app.listeners.ListenerWrapper;
import app.results.ResultCallback;
import app.tasks.PendingTask;
import app.tasks.UiExecutors;

import coroutines.Completion;

import coroutines2.SuspendBlock;

import functions.BinaryFunction;

import kotlin.Unit;

import scopes.LaunchScope;

import suspension.SuspendState;

public final class ActivityMfaPrompt extends SuspendBlock implements BinaryFunction {
  public final Activity activity;
  public final ResultCallback callback;
  public final SwitchMfaViewModel manager;

  public ActivityMfaPrompt(
      Activity activity,
      SwitchMfaViewModel switchMfaViewModel,
      ResultCallback resultCallback,
      Completion completion) {
    super(2, completion);
    this.activity = activity;
    this.manager = switchMfaViewModel;
    this.callback = resultCallback;
  }

  @Override
  public final Completion create(Object value, Completion completion) {
    SwitchMfaViewModel switchMfaViewModel = this.manager;
    ResultCallback resultCallback = this.callback;
    return new ActivityMfaPrompt(this.activity, switchMfaViewModel, resultCallback, completion);
  }

  /**
   * The scope only goes through create, which discards it; the return value is always Unit,
   * whatever the request later does.
   */
  @Override
  public final Object invoke(Object scope, Object completion) {
    ActivityMfaPrompt activityMfaPrompt = (ActivityMfaPrompt) create((LaunchScope) scope, (Completion) completion);
    Unit unit = Unit.INSTANCE;
    activityMfaPrompt.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object suspended = SuspendState.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(result);
    Unit unit = Unit.INSTANCE;
    Activity activity = this.activity;
    // Checked before the view model is read, so a missing activity never touches mfaSetup.
    if (activity == null) {
      return unit;
    }
    SwitchMfaViewModel switchMfaViewModel = this.manager;
    MfaSetupParcel mfaSetupParcel = switchMfaViewModel.mfaSetup;
    if (mfaSetupParcel == null) {
      return unit;
    }
    Fido2Client client = Fido2ClientFactory.getClient(activity);
    FidoRequestBuilder fidoRequestBuilder = new FidoRequestBuilder();
    fidoRequestBuilder.enabled = true;
    fidoRequestBuilder.listener = new ClientCallback(client, mfaSetupParcel);
    fidoRequestBuilder.code = 5408;
    // The request's outcome arrives later through the listeners added below, not as this method's
    // return value.
    PendingTask task =
        client.submitRequest(0, fidoRequestBuilder.build());
    // Variant 0 and tag 18 mark this path; ActivityMfaLauncher passes 1 and 19.
    PendingIntentCallback pendingIntentCallback = new PendingIntentCallback(this.callback, 0);
    task.addResultListener(activity, new ListenerWrapper(pendingIntentCallback, 18));
    task.addErrorListener(
        UiExecutors.MAIN,
        new FailureListener(switchMfaViewModel, 0));
    return unit;
  }
}
