// Stands in for the device-policy app's side of the management API's commands: as the policy's extension config
// names the app's notification receiver service, it binds that service and tells it of a command's change.
package stubs.amapi

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.dorlevan.CommandBase
import com.google.android.managementapi.notification.NotificationReceiverService

object DevicePolicy {
    fun commandStatusChanged(context: Context, notificationReceiver: String, command: CommandBase) {
        val intent = Intent().setClassName(context.packageName, notificationReceiver)
        context.bindService(intent, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                (service as NotificationReceiverService.Receiver).onCommandStatusChanged(command)
                context.unbindService(this)
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        }, Context.BIND_AUTO_CREATE)
    }
}
