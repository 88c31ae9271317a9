/*
 * Coordinates inset dispatch with inset animations for one InsetsHandler. Each inset pass through
 * a stores the insets as pending and updates the handler's current-insets state. With no animation
 * running and nothing dispatched, it also updates the animation state and applies the insets.
 * During an animation on API 30, it posts itself so that run applies the pending insets later.
 * onFinished clears both flags and applies the last pending insets unless the animation was
 * instant.
 */
package app.layout2;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class InsetsAnimationListener implements Runnable, G1.p_2, View.OnAttachStateChangeListener {
    public boolean animating;
    public final InsetsHandler handler;
    public final int mode;
    public boolean dispatched;
    public G1.v0_2 pending;
    public WindowInsets lastInsets;

    public InsetsAnimationListener(InsetsHandler handler) {
        this.handler = handler;

        // mode is 1 when the handler does not consume insets and 0 when it does.
        this.mode = (!this.handler.consumed) ? 1 : 0;

    }

    @Override
    public final G1.v0_2 a(View view, G1.v0_2 insets) {
        this.pending = insets;

        InsetsValues current = Divider.toValues(insets.a.f(8));
        this.handler.insetsState.update(current);

        if (this.animating) {
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
            }
        } else if (!this.dispatched) {
            InsetsValues animated = Divider.toValues(insets.a.f(8));
            this.handler.animationState.update(animated);

            InsetsHandler.apply(this.handler, insets);
        }

        // When the handler consumes insets, G1.v0_2.b is returned in place of the incoming insets;
        // otherwise the insets pass on unchanged.
        return (this.handler.consumed) ? G1.v0_2.b : insets;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Requesting an inset pass on attach makes a run with the window's current insets.
        view.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }

    @Override
    public void run() {
        // run does nothing unless the animating flag is set. A null pending value leaves both
        // flags cleared and applies nothing.
        if (!this.animating) return;

        this.animating = false;
        this.dispatched = false;

        G1.v0_2 insets = this.pending;
        if (insets == null) return;

        InsetsValues animated = Divider.toValues(insets.a.f(8));
        this.handler.animationState.update(animated);

        InsetsHandler.apply(this.handler, insets);
        this.pending = null;
    }

    public final void onFinished(G1.h0_2 animation) {
        this.animating = false;
        this.dispatched = false;

        G1.v0_2 last = this.pending;

        // An animation whose a.a() is 0 counts as instant, so its pending insets are dropped
        // without being applied.
        boolean instant = animation.a.a() == 0L;

        if (instant || last == null) {
            this.pending = null;
            return;
        }

        InsetsValues animated = Divider.toValues(last.a.f(8));
        this.handler.animationState.update(animated);

        InsetsValues current = Divider.toValues(last.a.f(8));
        this.handler.insetsState.update(current);

        InsetsHandler.apply(this.handler, last);
        this.pending = null;
    }
}
