/*
 * Static wrappers over the platform window inset animation API. They build animation bounds and
 * animations from their arguments, and they set one inset type on a WindowInsets.Builder. Each
 * wrapper passes its arguments unchanged to the platform constructor or setter, so the platform's
 * API level requirements apply to every caller.
 */
package app.insets;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {

    public static WindowInsetsAnimation.Bounds createBounds(
            Insets lowerBound,
            Insets upperBound
    ) {
        return new WindowInsetsAnimation.Bounds(
                lowerBound,
                upperBound
        );
    }

    public static WindowInsetsAnimation createAnimation(
            int typeMask,
            Interpolator interpolator,
            long durationMillis
    ) {
        return new WindowInsetsAnimation(
                typeMask,
                interpolator,
                durationMillis
        );
    }

    public static void reset() {
    }

    public static void setInsets(
            WindowInsets.Builder builder,
            int type,
            Insets insets
    ) {
        builder.setInsets(type, insets);
    }
}
