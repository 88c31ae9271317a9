/*
 * Records once, at class initialization, whether the device runs Android API 34 or newer.
 */
package ui.layout;

import android.os.Build;

public abstract class SdkFlags {
    public static final boolean isApi34OrHigher = Build.VERSION.SDK_INT >= 34;
}
