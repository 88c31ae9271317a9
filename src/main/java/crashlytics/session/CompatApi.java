/*
 * Static one-call wrappers around newer Android text, input, back-navigation and intent APIs,
 * keeping the code that touches those platform classes in one place. Each method forwards its
 * arguments straight to the platform without checks, so it must run only on a platform release
 * that has these classes and overloads.
 */
package crashlytics.session;

import android.graphics.text.LineBreakConfig;
import android.os.Messenger;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.content.Intent;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class CompatApi {
    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics isBoring(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Passes true for useFallbackLineSpacing and null for the metrics to reuse, so a fresh
        // Metrics is made. The platform returns null when the text cannot be laid out as a single
        // boring line.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int outerWidth, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean useFallbackLineSpacing, TextUtils.TruncateAt truncateAt, int ellipsizedWidth) {
        // Argument order differs: useFallbackLineSpacing comes before truncateAt in this method
        // but last in the platform constructor's argument list.
        return new BoringLayout(charSequence, textPaint, outerWidth, alignment, spacingMult, spacingAdd, metrics, includePad, truncateAt, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback toBackInvokedCallback(Object obj) {
        // Only a cast, so a non-callback argument throws ClassCastException.
        return (OnBackInvokedCallback) obj;
    }

    public static Object getClientCallbackMessenger(Intent intent) {
        // Returns null when the intent has no such extra or the extra is not a Messenger.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // 1000000 is the overlay priority
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
