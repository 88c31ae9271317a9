/*
 * Failure listener registered by ActivityMfaPrompt with variant 0 and by ActivityMfaLauncher with
 * variant 1. The exception reaches SwitchMfaViewModel.handleU2fError unchanged, whichever variant
 * is set.
 */
package app.mfa2;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureListener implements OnFailureListener {
  public final int variant;
  public final SwitchMfaViewModel manager;

  public FailureListener(SwitchMfaViewModel switchMfaViewModel, int variant) {
    this.variant = variant;
    this.manager = switchMfaViewModel;
  }

  @Override
  public final void onFailure(Exception exc) {
    // both variants hand the error to the view model
    switch (this.variant) {
      case 0:
        this.manager.handleU2fError(exc);
        return;
      default:
        this.manager.handleU2fError(exc);
        return;
    }
  }
}
