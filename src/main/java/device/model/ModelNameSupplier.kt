/*
 * A String supplier function object that returns Build.MODEL on each invocation.
 */
package device.model

import android.os.Build

internal object ModelNameSupplier : () -> String {

    override fun invoke(): String = Build.MODEL
}
