/*
 * Checks whether any active device admin package is a profile owner. If one is, pairingCodeState
 * gets true. Otherwise isReadyFlag gets true and the accessibility check starts in a separate
 * viewModelScope coroutine. A null admin list counts as no profile owner.
 */
package app.streaming

import android.app.admin.DevicePolicyManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ProfileOwnerChecker(private val controller: StreamingViewModel) {

    suspend fun run() {
        val context = controller.applicationContext
        val manager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        val activeAdmins = manager.activeAdmins

        if (activeAdmins != null && activeAdmins.any { admin -> manager.isProfileOwnerApp(admin.packageName) }) {
            controller.pairingCodeState.emit(true)
        } else {
            controller.isReadyFlag.emit(true)
            controller.viewModelScope.launch { AccessibilityCheckLambda(controller).run() }
        }
    }
}
